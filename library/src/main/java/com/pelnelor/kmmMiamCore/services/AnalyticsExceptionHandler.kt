/*
 * Coroutine exception handler for analytics work that logs any uncaught exception at info level,
 * together with its full stack trace. It registers under the key passed to the constructor.
 */
package com.pelnelor.kmmMiamCore.services

import com.pelnelor.core.handler.LogHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AnalyticsExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogHandler.info("Miam error in Analytics $exception ${exception.stackTraceToString()}")
    }
}
