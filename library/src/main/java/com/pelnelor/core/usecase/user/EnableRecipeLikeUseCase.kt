/*
 * Passes the boolean input to the user store's enable-like setting.
 */
package com.pelnelor.core.usecase.user

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.UserStore

class EnableRecipeLikeUseCase(
    private val userStore: UserStore
) : ParameterisedUseCase<Boolean, Unit> {

    override fun invoke(input: Boolean) {
        userStore.setEnableLike(input)
    }

    companion object {
        /**
         * Built once on first companion access, so all callers share one instance tied to
         * MiamDI.userStore.
         */
        val create: EnableRecipeLikeUseCase =
            EnableRecipeLikeUseCase(
                userStore = MiamDI.userStore
            )
    }
}
