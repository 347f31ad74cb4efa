/*
 * Specializes AbstractNotifier for Boolean values, supplying only its coroutine exception handler.
 */
package com.pelnelor.core.notifier.availability

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier
import kotlinx.coroutines.CoroutineExceptionHandler

class AvailabilityNotifier : AbstractNotifier<Boolean>() {
    /**
     * Any exception reaching this handler is logged as an error with its stack trace, and the
     * coroutine context is ignored.
     */
    override val coroutineHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _,
                                                                                           exception ->
        LogHandler.error(" in BasketNotifier $exception ${exception.stackTraceToString()}")
    }
}
