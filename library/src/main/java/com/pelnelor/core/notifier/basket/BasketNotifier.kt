/*
 * Binds AbstractNotifier to BasketNotification and supplies a coroutine exception handler that
 * logs each uncaught failure with its stack trace.
 */
package com.pelnelor.core.notifier.basket

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier

import kotlinx.coroutines.CoroutineExceptionHandler

class BasketNotifier : AbstractNotifier<BasketNotification>() {
    override val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error(" in BasketNotifier $exception ${exception.stackTraceToString()}")
    }
}
