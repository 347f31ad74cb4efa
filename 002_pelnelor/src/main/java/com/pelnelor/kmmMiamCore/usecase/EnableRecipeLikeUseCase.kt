package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.UserStore

internal class EnableRecipeLikeUseCase(
    private val userStore: UserStore,
) : ParameterisedUseCase<Boolean> {
    override operator fun invoke(input: Boolean) {
        userStore.setEnableLike(input)
    }

    companion object {
        /**
         * Built once when the companion is first used, and shared with MiamDI's userStore.
         */
        val create = EnableRecipeLikeUseCase(MiamDI.userStore)
    }
}
