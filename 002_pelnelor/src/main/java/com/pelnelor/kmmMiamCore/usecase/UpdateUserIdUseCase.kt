package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.UserStore

class UpdateUserIdUseCase(
    private val userStore: UserStore
) : ParameterisedUseCase<String, Unit> {

    override fun invoke(input: String) {
        userStore.refreshUser(input)
    }

    companion object {
        /**
         * Built once on first use, keeping whichever userStore MiamDI held then.
         */
        val create = UpdateUserIdUseCase(MiamDI.userStore)
    }

}
