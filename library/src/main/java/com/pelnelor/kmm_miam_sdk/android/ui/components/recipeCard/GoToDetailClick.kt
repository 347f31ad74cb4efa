/*
 * Turns a click into a GoToDetail event sent to the recipe view model, usable wherever a () ->
 * Unit is expected.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

/**
 * Click handler that only delegates to vmRecipe.goToDetail.
 */
internal class GoToDetailClick(
	private val vmRecipe: RecipeViewModel
) : () -> Unit {
	
	/**
	 * The event takes no arguments, so the view model that receives it determines which recipe is
	 * meant.
	 */
	override fun invoke() = vmRecipe.setEvent(RecipeContract.Event.GoToDetail)
}
