/*
 * Updates the user store's identity. invoke passes the user id and authorization from UserAuthInfo
 * to refreshUser, and create wires an instance to MiamDI's shared user store.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.UserStore

class UpdateUserAuthInfoUseCase(
    private val userStore: UserStore
): ParameterisedUseCase<UserAuthInfo, Unit> {

    companion object {
        val create = UpdateUserAuthInfoUseCase(
            userStore = MiamDI.userStore
        )
    }

    override fun invoke(input: UserAuthInfo) {
        userStore.refreshUser(input.userId, input.authorization)
    }
}
