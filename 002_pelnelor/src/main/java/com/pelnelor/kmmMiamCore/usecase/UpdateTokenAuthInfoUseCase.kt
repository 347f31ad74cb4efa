package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.UserStore

class UpdateTokenAuthInfoUseCase(
    private val userStore: UserStore
): ParameterisedUseCase<UserTokenInfo, Unit> {

    companion object {
        /**
         * One shared instance, built on first companion access with whatever userStore MiamDI
         * holds then.
         */
        val create = UpdateTokenAuthInfoUseCase(
            userStore = MiamDI.userStore
        )
    }

    override fun invoke(input: UserTokenInfo) {
        userStore.refreshToken(input.token)
    }
}
