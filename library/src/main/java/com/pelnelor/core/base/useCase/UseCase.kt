/*
 * Declares a use case invoked like a function with no input, returning R.
 */
package com.pelnelor.core.base.useCase

interface UseCase<R> {
    operator fun invoke(): R
}
