/*
 * Runs continueShopping on the recipe-detail view model held by the MutableState, read at call
 * time, not at construction.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel

private class ContinueShoppingHandler(private val saveViewModel: MutableState<DynamicRecipeDetailViewModel>) :
    () -> Unit {
    override fun invoke() {
        saveViewModel.value.continueShopping()
    }
}
