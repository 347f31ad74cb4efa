/*
 * Specializes the generic notifier for recipe detail events and supplies its coroutine exception
 * handler.
 */
package com.pelnelor.core.notifier.dynamicRecipeDetail

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DynamicRecipeDetailNotifier : AbstractNotifier<DynamicRecipeDetailNotification>() {
    /**
     * Registered under the CoroutineExceptionHandler key, so it replaces any other handler in the
     * same context.
     */
    override val coroutineHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only logs the exception with its stack trace; it is not rethrown.
            LogHandler.error(" in BasketNotifier $exception ${exception.stackTraceToString()}")
        }
    }
}
