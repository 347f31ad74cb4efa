/*
 * A no-argument callback that calls continueShopping on whichever recipe-detail view model the
 * MutableState holds when it runs.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel

private class ContinueShoppingAltHandler(private val saveViewModel: MutableState<DynamicRecipeDetailViewModel>) :
    () -> Unit {
    override fun invoke() {
        saveViewModel.value.continueShopping()
    }
}
