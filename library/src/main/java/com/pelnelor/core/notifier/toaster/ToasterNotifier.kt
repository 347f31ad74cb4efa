/*
 * Publishes ToasterNotification values through AbstractNotifier and supplies a coroutine exception
 * handler that logs each exception with its stack trace.
 */
package com.pelnelor.core.notifier.toaster

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier
import kotlinx.coroutines.CoroutineExceptionHandler

class ToasterNotifier : AbstractNotifier<ToasterNotification>() {
    override val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error(" in ToasterNotifier $exception ${exception.stackTraceToString()}")
    }
}
