/*
 * Turns a guest count into a basket preview view model update, passing along the stored guest
 * callback.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel

internal class GuestCountChangeHandler(
    private val vmBasketPreview: BasketPreviewViewModel,
    private val updateGuest: (Int) -> Unit
): (Int) -> Unit {
    override operator fun invoke(guestCount: Int) {
        // Each new count goes to the view model together with the same callback given at
        // construction.
        vmBasketPreview.updateGuest(updateGuest, guestCount)
    }
}
