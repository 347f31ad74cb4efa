/*
 * Wraps a Flow so code without a coroutine of its own can collect it through callbacks. The
 * callback overloads launch collection in a given scope and return a Closable whose close cancels
 * that launch, while the suspend collect and the other Flow members go straight to the wrapped
 * flow.
 */
import com.pelnelor.core.coroutines.Closable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.CoroutineContext

class FlowWrapper<T>(private val flow: Flow<T>) : Flow<T> by flow {
    override suspend fun collect(collector: FlowCollector<T>) =
        flow.collect(collector)

    fun collect(
        coroutineScope: CoroutineScope,
        coroutineContext: CoroutineContext = Dispatchers.Main,
        onEach: ((T) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onThrow: ((Throwable) -> Unit)? = null
    ): Closable {
        val job = coroutineScope.launch(coroutineContext) {
            // Because catch sits upstream of onCompletion, a caught error still ends in
            // onComplete, as does cancellation through close; exceptions thrown by onEach are
            // downstream of catch and never reach onThrow.
            flow.catch { e -> onThrow?.invoke(e) }
                .onCompletion { onComplete?.invoke() }
                .collect { onEach?.invoke(it) }
        }
        return object : Closable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * Shorthand that always collects on Dispatchers.Main with no completion callback.
     */
    fun collect(
        coroutineScope: CoroutineScope,
        onEach: (T) -> Unit,
        onThrow: ((Throwable) -> Unit)? = null
    ) = collect(
        coroutineScope = coroutineScope,
        coroutineContext = Dispatchers.Main,
        onEach = onEach,
        onComplete = null,
        onThrow = onThrow
    )
}
