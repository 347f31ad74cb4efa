/*
 * Sends a GoToDetail event to the recipe view model, which is read from shared state at the moment
 * of the call.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

internal class OpenRecipeDetailAction(private val recipeVM: MutableState<RecipeViewModel>) : () -> Unit {

	override fun invoke() { recipeVM.value.setEvent(RecipeContract.Event.GoToDetail) }

}
