/*
 * Dismiss handler that hides the recipe-link dialog by setting its shared state flag to false.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.runtime.MutableState

class CloseRecipeLinkDialog(
    private val openRecipeLinkDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        openRecipeLinkDialog.value = false
    }
}
