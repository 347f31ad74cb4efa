/*
 * Passes a new auth token to the user store. invoke hands the token from UserTokenInfo to
 * refreshToken, and create wires an instance to MiamDI's shared store.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.UserStore

class UpdateTokenAuthInfoUseCase(
    private val userStore: UserStore
): ParameterisedUseCase<UserTokenInfo, Unit> {

    companion object {
        val create = UpdateTokenAuthInfoUseCase(
            userStore = MiamDI.userStore
        )
    }

    override fun invoke(input: UserTokenInfo) {
        userStore.refreshToken(input.token)
    }
}
