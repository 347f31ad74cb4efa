/*
 * Passes a user id to the UserStore as a USER_ID refresh, and the companion builds one shared
 * instance from MiamDI's store.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.model.Authorization
import com.pelnelor.core.store.UserStore

class UpdateUserIdUseCase(
    private val userStore: UserStore
) : ParameterisedUseCase<String, Unit> {

    override fun invoke(input: String) {
        // The input is passed through unchecked, so an empty or blank id still reaches
        // refreshUser.
        userStore.refreshUser(input, Authorization.USER_ID)
    }

    companion object {
        /**
         * Built once on first use, keeping whichever userStore MiamDI held then.
         */
        val create = UpdateUserIdUseCase(MiamDI.userStore)
    }

}
