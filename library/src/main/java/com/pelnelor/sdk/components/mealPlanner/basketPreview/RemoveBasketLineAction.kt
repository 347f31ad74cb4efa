/*
 * Removes one basket preview line's entry from the basket through the basket preview view model
 * held in shared state.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewLine

internal class RemoveBasketLineAction(private val basketPreviewLines: BasketPreviewLine, private val vmBasketPreview: MutableState<BasketPreviewViewModel>) : () -> Unit {

	/**
	 * The line's record must be a BasketEntry. Any other record type makes the cast throw
	 * ClassCastException.
	 */
	override fun invoke() { vmBasketPreview.value.removeBasketEntry(basketPreviewLines.record as BasketEntry) }

}
