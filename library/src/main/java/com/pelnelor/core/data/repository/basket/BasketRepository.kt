/*
 * Suspending basket operations that each return the resulting Basket; BasketRepositoryImp
 * delegates them to a data source and, for most calls, then fetches the recipes the basket lacks.
 */
package com.pelnelor.core.data.repository.basket

import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecipeInfos

interface BasketRepository {
    suspend fun resetBasket(posId: String): Basket
    suspend fun getCurrentBasketFromPos(posId: String): Basket
    suspend fun updateBasket(basket: Basket): Basket
    suspend fun getBasketEntryForIngredient(ingredientId: String): Basket
    suspend fun addRecipesToBasket(basketId: String, recipeInfos: List<RecipeInfos>, withoutIngredients: Boolean): Basket
    suspend fun removeRecipesFromBasket(basketId: String, recipeIds: List<String>): Basket
    suspend fun updateRecipesInBasket(basketId: String, recipeInfos: List<RecipeInfos>): Basket
}
