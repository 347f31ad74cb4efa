/*
 * Lets callback-style callers collect a Flow: Flow operations delegate to the wrapped flow, and
 * collect launches a coroutine in the caller's scope, sends values, errors and completion to
 * optional callbacks, and returns a Closable that cancels just that coroutine.
 */
import com.pelnelor.core.coroutines.Closable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class FlowWrapper<T>(private val flow: Flow<T>) : Flow<T> by flow {
    /**
     * Each collect call replaces this, so it holds only the most recently launched job.
     */
    private var job: Job = Job()

    fun collect(
        coroutineScope: CoroutineScope,
        coroutineContext: CoroutineContext = Dispatchers.Main,
        onEach: ((T) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onThrow: ((Throwable) -> Unit)? = null
    ): Closable {
        val launchedJob = coroutineScope.launch(coroutineContext) {
            // catch sits upstream of onCompletion, so an error from the source goes to onThrow and
            // onComplete still runs afterwards; onComplete also runs when the coroutine is
            // cancelled.
            this@FlowWrapper
                .catch { onThrow?.invoke(it) }
                .onCompletion { onComplete?.invoke() }
                .collect { onEach?.invoke(it) }
        }
        job = launchedJob
        return object : Closable {
            override fun close() {
                // Cancels the job launched by the collect call that returned this handle.
                launchedJob.cancel()
            }
        }
    }

    fun collect(
        coroutineScope: CoroutineScope,
        onEach: (T) -> Unit,
        onThrow: ((Throwable) -> Unit)? = null
    ): Closable = collect(
        coroutineScope = coroutineScope,
        coroutineContext = Dispatchers.Main,
        onEach = onEach,
        onThrow = onThrow
    )
}
