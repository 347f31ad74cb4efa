/*
 * Specializes AbstractNotifier for AnalyticEvent values, supplying only its coroutine exception
 * handler.
 */
package com.pelnelor.core.notifier.analytics

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier
import com.pelnelor.core.services.AnalyticEvent
import kotlinx.coroutines.CoroutineExceptionHandler

class AnalyticsNotifier : AbstractNotifier<AnalyticEvent>() {

    /**
     * Logs each uncaught coroutine failure as an error with its full stack trace; the context
     * argument is ignored.
     */
    override val coroutineHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error(
            " in AnalyticsNotifer $exception ${exception.stackTraceToString()}"
        )
    }

}
