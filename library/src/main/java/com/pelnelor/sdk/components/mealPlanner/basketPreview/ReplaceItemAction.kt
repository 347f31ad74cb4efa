/*
 * Starts replacing a product in the basket preview. It tells the view model which line is being
 * replaced, then opens the replace-item route on the router outlet.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewContract
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet

internal class ReplaceItemAction(private val basketPreviewLines: BasketPreviewLine, private val modal: RouterOutlet, private val vmBasketPreview: MutableState<BasketPreviewViewModel>) : () -> Unit {

	override fun invoke() {
		// The line is handed to the view model before navigation, so that the selector state is
		// set before the replace-item screen is shown.
		vmBasketPreview.value.setEvent(BasketPreviewContract.Event.OpenItemSelector(basketPreviewLines))
		modal.goToReplaceItem()
	}

}
