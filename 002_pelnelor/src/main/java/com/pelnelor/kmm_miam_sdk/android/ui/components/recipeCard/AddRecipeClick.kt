package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet

internal class AddRecipeClick(
	private val vmRecipe: RecipeViewModel,
	private val modal: RouterOutlet,
	private val recipe: Recipe
) : () -> Unit {
	
	/**
	 * A recipe already in the cart is never added again. The click only opens its detail.
	 */
	override fun invoke() = when {
		vmRecipe.currentState.isInCart -> modal.goToDetail(
			vmRecipe = vmRecipe
		)
		else -> {
			// The add event is sent before the preview opens.
			vmRecipe.setEvent(RecipeContract.Event.OnAddRecipe)
			modal.goToPreview(
				recipeId = recipe.id,
				vmRecipe = vmRecipe
			)
		}
	}
}
