/*
 * Wraps a guest count into an UpdateGuests event for the held recipe-detail view model.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailContract
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel

private class UpdateGuestsHandler(private val saveViewModel: MutableState<DynamicRecipeDetailViewModel>) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        // The holder is read on each call, so after its value is replaced the new view model gets
        // the event.
        saveViewModel.value.setEvent(
            DynamicRecipeDetailContract.Event.UpdateGuests(
                it
            )
        )
    }
}
