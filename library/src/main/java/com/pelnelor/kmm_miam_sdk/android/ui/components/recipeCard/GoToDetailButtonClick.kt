/*
 * Adapts a recipe view model into a no-argument click callback that requests its detail view.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

/**
 * Behaves exactly like GoToDetailClick; both call vmRecipe.goToDetail.
 */
internal class GoToDetailButtonClick(
	private val vmRecipe: RecipeViewModel
) : () -> Unit {
	
	/**
	 * Only dispatches the GoToDetail event, leaving the response to the view model.
	 */
	override fun invoke() = vmRecipe.setEvent(RecipeContract.Event.GoToDetail)
}
