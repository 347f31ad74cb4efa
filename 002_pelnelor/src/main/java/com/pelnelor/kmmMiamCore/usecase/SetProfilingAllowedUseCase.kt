package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.UserStore

class SetProfilingAllowedUseCase(
    private val userStore: UserStore
) : ParameterisedUseCase<Boolean, Unit> {

    /**
     * The flag goes straight to the user store, with no coroutine and no checks.
     */
    override fun invoke(input: Boolean) {
        userStore.setProfilingAllowed(input)
    }

    companion object {
        val create = SetProfilingAllowedUseCase(
            MiamDI.userStore
        )
    }
}
