/*
 * Wraps a RecipeViewModel in a no-argument function object, so a click handler can send it the
 * go-to-detail event.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

/**
 * Same behaviour as GoToDetailOnClick: invoking it calls vmRecipe.setEvent(RecipeContract.Event.GoToDetail).
 */
internal class GoToDetailOnClick2(private val vmRecipe: RecipeViewModel) : () -> Unit {

    /**
     * Nothing is kept between calls, so each tap sends the event again.
     */
    override fun invoke() = vmRecipe.setEvent(RecipeContract.Event.GoToDetail)

}
