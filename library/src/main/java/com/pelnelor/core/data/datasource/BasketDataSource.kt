/*
 * Declares suspending basket operations, each returning a Basket: resetting the basket of a point
 * of sale or fetching its current basket, updating a basket, looking up the entry for an
 * ingredient, and adding, removing or updating recipes in a basket by id.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecipeInfos

interface BasketDataSource {
    suspend fun resetBasket(posId: String): Basket
    suspend fun getCurrentBasketFromPos(posId: String): Basket
    suspend fun updateBasket(basket: Basket): Basket
    suspend fun addRecipesToBasket(
        basketId: String,
        recipeInfos: List<RecipeInfos>,
        withoutIngredients: Boolean
    ): Basket

    suspend fun getBasketEntryForIngredient(ingredientId: String): Basket
    suspend fun removeRecipesFromBasket(basketId: String, recipeIds: List<String>): Basket
    suspend fun updateRecipesInBasket(basketId: String, recipeInfos: List<RecipeInfos>): Basket
}
