/*
 * Draws the basket preview's bottom bar by putting the shared footer inside a Material bottom app
 * bar. The remove-and-close and close actions are fixed when the class is built and passed on to
 * the footer.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.subcomponent.BasketPreviewFooter
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsColor

internal class UpdatableContentFooter(private val removeRecipeAndClose: () -> Unit, private val close: () -> Unit) {
    @Composable
    operator fun invoke() {
        BottomAppBar(
            backgroundColor = RecipeDetailsColor.footerSectionBackgroundColor,
            content = {
                BasketPreviewFooter(
                    removeRecipeAndClose = remember(removeRecipeAndClose) { { removeRecipeAndClose() } },
                    close = remember(close) { { close() } }
                )
            }
        )
    }
}
