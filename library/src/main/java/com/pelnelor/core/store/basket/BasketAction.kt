/*
 * Defines the closed set of commands sent to the basket store. Some carry no data, while others
 * carry recipe details, recipe ids, quantity changes or a price.
 */
package com.pelnelor.core.store.basket

import com.pelnelor.core.base.mvi.Action
import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.model.RecipeInfos

sealed class BasketAction : Action {
    object ResetBasket : BasketAction()
    object RefreshBasket : BasketAction()
    /**
     * Both add commands take the same recipe list and differ only in their type.
     */
    data class AddRecipesWithIngredients(val recipes: List<RecipeInfos>) : BasketAction()
    data class AddRecipesWithoutIngredients(val recipes: List<RecipeInfos>) : BasketAction()
    data class RemoveRecipes(val recipesId: List<String>) : BasketAction()
    data class UpdateRecipes(val recipes: List<RecipeInfos>) : BasketAction()
    data class UpdateBasketEntriesDiff(val basketEntriesDiff: List<AlterQuantityBasketEntry>) : BasketAction()
    data class ConfirmBasket(val price: String) : BasketAction()
}
