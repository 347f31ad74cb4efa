/*
 * Contract for pushing T values and subscribing to them, optionally debounced, with each
 * subscription returned as a cancellable Job.
 */
package com.pelnelor.core.notifier

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

interface Notifier<T> {
    val _notificationFlow: MutableSharedFlow<T>


    fun push(notification: T)
    fun listen(callBack: (T) -> Unit): Job

    fun listenWithDebounce(debounceTime: Long, callBack: (T) -> Unit): Job

}
