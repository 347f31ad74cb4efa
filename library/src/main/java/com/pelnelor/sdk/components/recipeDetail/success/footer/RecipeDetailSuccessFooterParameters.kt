/*
 * Inputs for a footer: price and button lock arrive as StateFlows the view can collect for
 * updates, while both statuses and the confirm callback stay fixed per instance.
 */
package com.pelnelor.sdk.components.recipeDetail.success.footer

import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.viewModels.dynamicRecipeDetailFooter.IngredientStatus
import kotlinx.coroutines.flow.StateFlow

data class RecipeDetailSuccessFooterParameters(
    val price: StateFlow<Double?>,
    val priceStatus: ComponentUiState,
    val ingredientsStatus: IngredientStatus,
    val isButtonLock: StateFlow<Boolean>,
    val onConfirm: () -> Unit,
)
