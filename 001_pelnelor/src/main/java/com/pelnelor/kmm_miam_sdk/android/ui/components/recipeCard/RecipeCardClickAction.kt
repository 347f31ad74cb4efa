package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet

internal class RecipeCardClickAction(
    private val vmRecipe: RecipeViewModel,
    private val modal: RouterOutlet,
    private val recipe: Recipe,
) : () -> Unit {

    override fun invoke() {
        // A recipe already in the cart opens its detail view.
        if (vmRecipe.currentState.isInCart()) modal.goToDetail(vmRecipe)
        else {
            // Otherwise the add event is sent first, then the preview opens for this recipe's id.
            vmRecipe.setEvent(RecipeContract.Event.OnAddRecipe)
            modal.goToPreview(recipe.id, vmRecipe)
        }
    }
}
