package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

// No-op click callback for the preview.
private object EntryPriceAndActionRowPreviewAction : () -> Unit {
    /**
     * Does nothing, so a click in the preview changes no state.
     */
    override fun invoke() {}
}
