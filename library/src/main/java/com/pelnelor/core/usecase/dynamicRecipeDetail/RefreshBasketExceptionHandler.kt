/*
 * Logs uncaught coroutine failures of the basket refresh through LogHandler.error, with the
 * exception's text.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

import com.pelnelor.core.handler.LogHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passing CoroutineExceptionHandler's key lets coroutines look this element up as their exception
 * handler.
 */
class RefreshBasketExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogHandler.error("Miam error in RefreshBasketFromDynamicRecipeDetailUseCase $exception")
    }
}
