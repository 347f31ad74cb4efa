/*
 * A DisposableEffect result: when the effect leaves composition, it disposes the footer view model
 * of the recipe-detail view model held at that moment.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel

private class RecipeDetailSuccessOnDispose(
    private val saveViewModelDelegate: MutableState<DynamicRecipeDetailViewModel>,
) : DisposableEffectResult {
    override fun dispose() {
        saveViewModelDelegate.value.dynamicRecipeDetailFooterViewModel.dispose()
    }
}
