/*
 * Turns a basket entry into an AddEntry event on the basket preview view model. The view model is
 * read from the shared Compose state on each call, not when the action is built.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewContract
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketEntry

internal class AddEntryAction(private val vmBasketPreview: MutableState<BasketPreviewViewModel>) : (BasketEntry) -> Unit {

	override fun invoke(entry: BasketEntry) { vmBasketPreview.value.setEvent(BasketPreviewContract.Event.AddEntry(entry)) }

}
