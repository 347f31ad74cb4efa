/*
 * Click handler that opens the recipe's details through the given callback, then hides the
 * recipe-link dialog by clearing its flag.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.runtime.MutableState

import com.pelnelor.core.model.Recipe

class BasketTagRecipeLinkClick (
    private val goToDetails: (Recipe) -> Unit,
    private val recipe: Recipe,
    private val openRecipeLinkDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        goToDetails(recipe)
        openRecipeLinkDialog.value = false
    }
}
