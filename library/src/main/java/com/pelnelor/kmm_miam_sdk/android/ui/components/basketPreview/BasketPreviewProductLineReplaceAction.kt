package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

// Forwards the product line's replace click to the given callback.
private class BasketPreviewProductLineReplaceAction(
    private val replace: () -> Unit
): () -> Unit {
    /**
     * Each click reaches replace once, with no debounce or check here.
     */
    override fun invoke() {
        replace()
    }

}
