/*
 * Declares a store that keeps BasketState and accepts BasketAction values, with extra direct
 * queries on entries and recipes and ways to set the basket.
 */
package com.pelnelor.core.store.basket

import com.pelnelor.core.base.mvi.Store
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.BasketEntry

interface BasketStore : Store<BasketState, BasketAction> {
    val entries: List<BasketEntry>
    val basket: Basket?
    fun guestsForRecipe(recipeId: String?): Int
    fun basketRecipesCount(): Int
    fun basketIsEmpty(): Boolean
    fun recipeIsInBasket(recipeId: String): Boolean
    fun setBasket(basket: Basket)
    fun addEmptyRecipeToBasket(recipeId: String, basket: Basket)
    fun pushAction(action: BasketAction)
    fun checkBasketLoading()
}
