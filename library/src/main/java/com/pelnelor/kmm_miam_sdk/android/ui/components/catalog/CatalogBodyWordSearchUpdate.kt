package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.Composer

// Restarts CatalogBodyWordSearch on recomposition with the captured arguments,
// setting the low bit of the changed flags.
internal class CatalogBodyWordSearchUpdate(
    private val searchStr: String,
    private val columns: Int,
    private val vSpacing: Int,
    private val hSpacing: Int,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    /**
     * p2 is never read; the flags captured from the original call are reused instead.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // p1 supplies the composer for the restarted call.
        CatalogBodyWordSearch(
            searchStr,
            columns,
            vSpacing,
            hSpacing,
            p1,
            changed or 0b0001,
        )
    }
}
