/*
 * A click handler that asks the recipe view model to open the detail view by sending a GoToDetail
 * event.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

internal class GoToDetailOnClick(private val vmRecipe: RecipeViewModel) : () -> Unit {

    override fun invoke() = vmRecipe.setEvent(RecipeContract.Event.GoToDetail)
}
