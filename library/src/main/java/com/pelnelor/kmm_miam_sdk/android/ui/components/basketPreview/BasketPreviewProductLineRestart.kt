/*
 * Holds one product line's arguments and callbacks so the line can be drawn again later by calling
 * the instance, which passes them unchanged to BasketPreviewProductLine.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.runtime.Composable

// Recomposes the product line with the arguments it was first called with.
private class BasketPreviewProductLineRestart(
    private val entryId: String,
    private val productName: String,
    private val description: String,
    private val picture: String,
    private val quantity: Int,
    private val sharingCount: String,
    private val price: String,
    private val itemsCount: Int,
    private val isSponsored: Boolean,
    private val updatingBasketEntryId: String,
    private val delete: () -> Unit,
    private val replace: () -> Unit,
    private val onQuantityChanged: (Int) -> Unit
) {
    /**
     * It can only be called from a composable context, since it emits UI.
     */
    @Composable
    operator fun invoke() {
        // Each call draws with the values captured at construction, so a changed quantity or
        // updating entry id shows only through a new instance.
        BasketPreviewProductLine(
            entryId = entryId,
            productName = productName,
            description = description,
            picture = picture,
            quantity = quantity,
            sharingCount = sharingCount,
            price = price,
            itemsCount = itemsCount,
            updatingBasketEntryId = updatingBasketEntryId,
            delete = delete,
            replace = replace,
            onQuantityChanged = onQuantityChanged
        )
    }
}
