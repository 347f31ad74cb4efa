/*
 * Prints uncaught coroutine exceptions and their stack traces under a RouteService tag. Its
 * CoroutineExceptionHandler key lets a coroutine context find it.
 */
package com.pelnelor.kmmMiamCore.services

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RouteServiceExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        println("[ERROR][Miam][RouteService] $exception ${exception.stackTraceToString()}")
    }
}
