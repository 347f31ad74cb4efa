/*
 * Publishes UserNotification events through AbstractNotifier, with a coroutine exception handler
 * that logs each exception along with its stack trace.
 */
package com.pelnelor.core.notifier.user

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier
import kotlinx.coroutines.CoroutineExceptionHandler

class UserNotifier : AbstractNotifier<UserNotification>() {
    override val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error(" in UserNotifier $exception ${exception.stackTraceToString()}")
    }
}
