package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

// Forwards the new quantity of the product line to the given callback.
private class BasketPreviewProductLineQuantityChange(
    private val onQuantityChanged: (Int) -> Unit
) : (Int) -> Unit {
    /**
     * The quantity is passed on unchanged, with no range check here.
     */
    override fun invoke(quantity: Int) {
        onQuantityChanged(quantity)
    }
}
