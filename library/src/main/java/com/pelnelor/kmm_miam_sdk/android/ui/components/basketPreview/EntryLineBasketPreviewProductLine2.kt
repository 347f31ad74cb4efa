/*
 * Holds one full set of arguments for BasketPreviewProductLine and replays them each time it is
 * called with a Composer. The entry data, callbacks and two flag words are captured in read-only
 * fields, so each call composes the product line from the same values.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.runtime.Composer

// Restart lambda: recomposes BasketPreviewProductLine with the captured arguments and change flags.
internal class EntryLineBasketPreviewProductLine2(
    private val entryId: String,
    private val productName: String,
    private val description: String,
    private val picture: String,
    private val quantity: Int,
    private val sharingCount: String,
    private val price: String,
    private val itemsCount: Int,
    private val updatingBasketEntryId: String?,
    private val delete: () -> Unit,
    private val replace: () -> Unit,
    private val onQuantityChanged: (Int) -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit>  {
    override fun invoke(p1: Composer?, p2: Int) {
        // Passes the captured values in the order they were received, then the given Composer, the
        // first flag word with its lowest bit forced on (4 becomes 5, and 5 stays 5), and the
        // second flag word unchanged.
        BasketPreviewProductLine(
            entryId,
            productName,
            description,
            picture,
            quantity,
            sharingCount,
            price,
            itemsCount,
            updatingBasketEntryId,
            delete,
            replace,
            onQuantityChanged,
            p1,
            changed or 1,
            changed1,
        )

    }
}
