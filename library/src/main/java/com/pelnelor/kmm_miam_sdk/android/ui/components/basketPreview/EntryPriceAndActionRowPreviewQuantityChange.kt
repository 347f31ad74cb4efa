package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

// No-op quantity callback for the preview.
private object EntryPriceAndActionRowPreviewQuantityChange : (Int) -> Unit {
    /**
     * Ignores the new quantity, so nothing is stored or forwarded.
     */
    override fun invoke(quantity: Int) {
    }
}
