package com.pelnelor.core.base.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * MVI base: events go to handleEvent, the state is changed with setState, one-off effects go out on
 * effect. Listener jobs added with addListener are cancelled by dispose; registerListeners may add
 * them again later. Lazy state, so createInitialState may read the subclass's own fields.
 */
abstract class BaseViewModel<Event : UiEvent, State : UiState, Effect : UiEffect> : CoroutineScope by MainScope() {
    abstract fun createInitialState(): State
    abstract fun handleEvent(event: Event)
    open fun registerListeners() {}

    private val _uiState: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }
    val uiState: StateFlow<State> get() = _uiState
    val currentState: State get() = _uiState.value

    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect

    private val listeners = mutableMapOf<String, Job>()

    fun setEvent(event: Event) = handleEvent(event)

    protected fun setState(reduce: State.() -> State) {
        _uiState.value = currentState.reduce()
    }

    protected fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        launch { _effect.emit(effectValue) }
    }

    /** A listener added again under the same key replaces (and cancels) the previous one. */
    fun addListener(key: String, job: Job) {
        listeners.put(key, job)?.takeIf { it != job }?.cancel()
    }

    open fun dispose() {
        listeners.values.forEach { it.cancel() }
        listeners.clear()
    }
}
