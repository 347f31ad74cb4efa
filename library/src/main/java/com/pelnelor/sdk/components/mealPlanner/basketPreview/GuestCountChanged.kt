/*
 * Forwards a new guest count to the basket preview view model, together with a GuestCountUpdated
 * callback built with the same count that sets the recipe view model's guests.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

internal class GuestCountChanged(private val vmBasketPreview: MutableState<BasketPreviewViewModel>, private val recipeVM: MutableState<RecipeViewModel>) : (Int) -> Unit  {

	override fun invoke(guestCount: Int) {
		vmBasketPreview.value.updateGuest(GuestCountUpdated(guestCount, recipeVM), guestCount)
	}

}
