/*
 * Reads the like-enabled flag from the user store on each call, as a use case that takes no input.
 */
package com.pelnelor.core.usecase.recipe

import com.pelnelor.core.base.useCase.UseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.UserStore

class GetIsLikeEnableUseCase(private val userStore: UserStore = MiamDI.userStore) :
    UseCase<Boolean> {
    override fun invoke(): Boolean {
        return userStore.enableLike
    }
}
