package com.pelnelor.core.base.useCase

/**
 * Use case that takes one input; operator invoke lets callers write useCase(input).
 */
interface ParameterisedUseCase<I, R> {
    operator fun invoke(input: I): R
}
