/*
 * Passes a Boolean straight to UserStore.setEnableLike to turn recipe liking on or off.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.UserStore

internal class EnableRecipeLikeUseCase(
    private val userStore: UserStore,
) : ParameterisedUseCase<Boolean, Unit> {
    override operator fun invoke(input: Boolean) {
        userStore.setEnableLike(input)
    }

    companion object {
        /**
         * Built once, when the companion loads, and shared by all callers.
         */
        val create = EnableRecipeLikeUseCase(MiamDI.userStore)
    }
}
