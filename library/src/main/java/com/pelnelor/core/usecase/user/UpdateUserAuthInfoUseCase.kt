/*
 * Pushes the new user id and authorization into the user store, then resets basket state when a
 * real id arrives.
 */
package com.pelnelor.core.usecase.user

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.store.UserStore
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore

class UpdateUserAuthInfoUseCase(
    private val userStore: UserStore = MiamDI.userStore,
    private val basketStore: BasketStore = MiamDI.basketStore
) : ParameterisedUseCase<UserAuthInfo, Unit> {

    override fun invoke(input: UserAuthInfo) {
        // Called even when userId is null or empty.
        userStore.refreshUser(input.userId, input.authorization)
        // A null or empty id skips both the basket refresh and the reset of the ignore_products
        // list to empty.
        input.userId?.takeUnless { it.isEmpty() }?.let {
            basketStore.dispatch(BasketAction.RefreshBasket)
            UserPreferencesInstance.instance.putList("ignore_products", listOf())
        }
    }
}
