package com.pelnelor.core.usecase.user

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.UserStore

/**
 * This useCase update the token of the user
 */
class UpdateTokenUseCase(
    private val userStore: UserStore = MiamDI.userStore
) : ParameterisedUseCase<String, Unit> {

    /**
     * Passes the token straight through, with no empty or blank check here.
     */
    override fun invoke(input: String) {
        userStore.refreshToken(input)
    }
}
