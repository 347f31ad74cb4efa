/*
 * Draws the basket preview header for one recipe. A registered template gets the recipe view model
 * along with the detail and back callbacks, while the default header gets only the two callbacks.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.runtime.Composable

import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.subcomponent.BasketPreviewHeader

internal class UpdatableContentHeader(private val recipeVm: RecipeViewModel, private val goToDetail: () -> Unit, private val previous: () -> Unit) {
    @Composable
    operator fun invoke() {
        // A custom header template, when registered, replaces the default header
        if (Template.basketPreviewHeaderTemplate != null) {
            // The safe call skips the template if the property reads null at this point.
            Template.basketPreviewHeaderTemplate?.let { it(recipeVm, goToDetail, previous) }
        } else {
            BasketPreviewHeader(goToDetail = goToDetail, previous = previous)
        }
    }
}
