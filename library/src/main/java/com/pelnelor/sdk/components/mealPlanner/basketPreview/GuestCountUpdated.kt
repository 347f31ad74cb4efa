/*
 * Callback that sets the recipe view model's guest count to the value captured at construction.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

internal class GuestCountUpdated(private val guestCount: Int, private val recipeVM: MutableState<RecipeViewModel>) : (Int) -> Unit {

	/**
	 * The Int argument is ignored, so the captured count always wins.
	 */
	override fun invoke(it: Int) { recipeVM.value.updateGuest(guestCount) }

}
