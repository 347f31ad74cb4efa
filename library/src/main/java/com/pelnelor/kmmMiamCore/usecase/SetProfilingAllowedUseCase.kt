/*
 * Passes the caller's profiling-allowed flag straight to the user store, and exposes a shared
 * instance wired from MiamDI.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.UserStore

class SetProfilingAllowedUseCase(
    private val userStore: UserStore
) : ParameterisedUseCase<Boolean, Unit> {

    override fun invoke(input: Boolean) {
        userStore.setProfilingAllowed(input)
    }

    companion object {
        val create = SetProfilingAllowedUseCase(
            MiamDI.userStore
        )
    }
}
