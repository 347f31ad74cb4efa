package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

// Forwards the product line's delete click to the given callback.
private class BasketPreviewProductLineDeleteAction(
    private val delete: () -> Unit
): () -> Unit {
    /**
     * Each click reaches delete once, with no debounce or check here.
     */
    override fun invoke() {
        delete()
    }

}
