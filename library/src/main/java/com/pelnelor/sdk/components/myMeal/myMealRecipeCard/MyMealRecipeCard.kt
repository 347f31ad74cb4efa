/*
 * Renders one recipe card from a basket preview view model built for the recipe's id.
 * ManagementResourceState receives state.recipeInfo with two lambdas: a success view and a loading
 * view, both resolved through TemplateDI. The success view gets price and guest count from the ui
 * state and the recipe and product count from recipeInfo. Deleting sets a local flag, then sends
 * RemoveRecipe, so the view can show deletion in progress.
 */
package com.pelnelor.sdk.components.myMeal.myMealRecipeCard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewContract
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success.MyMealRecipeCardSuccessParameters
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading.MyMealRecipeCardLoadingParameters
import com.pelnelor.sdk.di.TemplateDI

@Composable
internal fun MyMealRecipeCard(
    recipe: Recipe,
    goToDetail: () -> Unit
) {
    // A new view model is built only when recipe.id changes. Holding it in state lets the
    // collector and dispose effect below follow each swap.
    val vmBasketPreview by remember(recipe.id) {
        mutableStateOf(
            BasketPreviewViewModel(
                recipe.id,
            )
        )
    }
    // Keyed on recipe.id, so the flag resets when the card shows another recipe.
    var deleting by remember(recipe.id) { mutableStateOf(false) }
    
    // Every uiState emission recomposes the card, so price and guest count stay current without
    // further wiring.
    val state by vmBasketPreview.uiState.collectAsState()
    
    // Keyed on the view model, so each replaced instance is disposed, as is the last one when the card leaves the composition.
    DisposableEffect(vmBasketPreview) { onDispose { vmBasketPreview.dispose() } }
    
    // The first lambda requires a non-null recipeInfo and throws if ManagementResourceState passes
    // it null.
    ManagementResourceState(
        state.recipeInfo,
        { recipeInfo ->
            requireNotNull(recipeInfo)
            // Delete sets deleting to true before sending RemoveRecipe. Only a change of recipe.id
            // resets it here.
            TemplateDI.myMeal.recipeCard.success.view.Content(
                MyMealRecipeCardSuccessParameters(
                    recipe = recipeInfo.recipe,
                    totalPrice = state.recipePrice,
                    guestCount = state.recipeGuest,
                    numberOfProductsInRecipe = recipeInfo.foundEntriesCount,
                    isDeleting = deleting,
                    openRecipeDetail = goToDetail,
                    delete = {
                        deleting = true
                        vmBasketPreview.setEvent(
                            BasketPreviewContract.Event.RemoveRecipe(
                                recipeId = recipeInfo.recipe.id
                            )
                        )
                    }
                )
            )
        },
        { TemplateDI.myMeal.recipeCard.loading.view.Content(MyMealRecipeCardLoadingParameters) }
    )
}
