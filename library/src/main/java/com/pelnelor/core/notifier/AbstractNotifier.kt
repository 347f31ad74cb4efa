/*
 * Delivers pushed values to listeners through one shared flow. Each push and each listener runs as
 * a coroutine on the delegated main scope, guarded by the subclass's handler, and cancelling a
 * listener's Job stops it.
 */
package com.pelnelor.core.notifier

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

abstract class AbstractNotifier<T> : Notifier<T>, CoroutineScope by MainScope() {
    abstract val coroutineHandler: CoroutineExceptionHandler

    /**
     * The flow has no replay or buffer, so values pushed while nobody collects are dropped.
     */
    override val _notificationFlow: MutableSharedFlow<T> = MutableSharedFlow<T>()

    override fun push(notification: T) {
        launch(coroutineHandler) {
            _notificationFlow.emit(notification)
        }
    }

    override fun listen(callBack: (T) -> Unit): Job {
        return launch(coroutineHandler) {
            _notificationFlow.collect { callBack(it) }
        }
    }

    override fun listenWithDebounce(debounceTime: Long, callBack: (T) -> Unit): Job {
        return launch(coroutineHandler) {
            _notificationFlow.debounce(debounceTime).collect { callBack(it) }
        }
    }

}
