/*
 * Reacts to a new quantity for one basket preview line by removing or updating that line's basket
 * entry through the view model held in shared state.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewLine

internal class BasketLineQuantityChanged(private val basketPreviewLines: BasketPreviewLine, private val vmBasketPreview: MutableState<BasketPreviewViewModel> ) : (Int) -> Unit {

	override fun invoke(newQuantity: Int) {
		// Zero removes the entry; any other value, including a negative one, is passed to
		// updateBasketEntry. The record is cast to BasketEntry, and any other type throws
		// ClassCastException.
		if (newQuantity == 0){
			vmBasketPreview.value.removeBasketEntry(basketPreviewLines.record as BasketEntry)
		} else {
			vmBasketPreview.value.updateBasketEntry(basketPreviewLines.record as BasketEntry, newQuantity)
		}
	}
}
