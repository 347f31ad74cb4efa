/*
 * Stores the given Android Context on the shared Environment and overwrites any earlier value, so
 * later readers of environment.context see the latest one.
 */
package com.pelnelor.core.usecase.environment

import android.content.Context
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.Environment

class InitContextUseCase(private val environment: Environment = MiamDI.environment) : ParameterisedUseCase<Context, Unit> {

    override fun invoke(input: Context) {
        environment.context = input
    }

}
