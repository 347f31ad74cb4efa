/*
 * A recipe-card click handler that picks its route through the RouterOutlet from the view model's
 * cart state. Recipes already in the cart open their detail view, and other recipes are added to
 * the basket store and then previewed.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet

internal class RecipeCardClickAction(
    private val vmRecipe: RecipeViewModel,
    private val modal: RouterOutlet,
    private val recipe: Recipe,
) : () -> Unit {

    override fun invoke() {
        // currentState is read on every click, so the branch follows the latest cart state.
        if (vmRecipe.currentState.isInCart) modal.goToDetail(vmRecipe)
        else {
            // Otherwise the recipe is added first, then the preview opens for this recipe's id.
            MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(recipe.id.toInt(), MiamDI.basketStore.guestsForRecipe(recipe.id)))))
            // This call comes after pushAction, so the preview opens only once the add is queued.
            modal.goToPreview(recipe.id, vmRecipe)
        }
    }
}
