/*
 * Answers whether a recipe id is in the basket by delegating to a basket store.
 */
package com.pelnelor.core.usecase.recipe

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.basket.BasketStore

class GetRecipeIsInBasket(
    private val basketStore: BasketStore = MiamDI.basketStore,
) : ParameterisedUseCase<String, Boolean> {

    override operator fun invoke(input: String): Boolean {
        return basketStore.recipeIsInBasket(input)
    }

}
