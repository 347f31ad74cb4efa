/*
 * Notifier for preference load and update events, adding only a logging exception handler.
 */
package com.pelnelor.core.notifier.preferences

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier

import kotlinx.coroutines.CoroutineExceptionHandler

class PreferencesNotifier: AbstractNotifier<PreferencesNotification>() {
    /**
     * Log lines name this notifier so failures can be traced to it.
     */
    override val coroutineHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error(" in PreferencesNotifier $throwable ${throwable.stackTraceToString()}")
    }
}
