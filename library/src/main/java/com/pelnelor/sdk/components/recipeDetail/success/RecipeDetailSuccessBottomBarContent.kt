/*
 * Draws the recipe-detail footer in a bottom-bar row by passing the template footer view one
 * parameter object. Price per guest and the adding flag come from the footer view model, which is
 * reached through the recipe-detail view model. Price and ingredient status come from the footer
 * state. Both are read during composition, so a change in either holder recomposes the footer.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel
import com.pelnelor.core.viewModels.dynamicRecipeDetailFooter.DynamicRecipeDetailFooterContract
import com.pelnelor.sdk.components.recipeDetail.success.footer.RecipeDetailSuccessFooterParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * Keeps state holders, not plain values, so a callback built once still reaches the latest view
 * model.
 */
private class RecipeDetailSuccessBottomBarContent(
    private val saveViewModelDelegate: MutableState<DynamicRecipeDetailViewModel>,
    private val footerStateDelegate: State<DynamicRecipeDetailFooterContract.State>,
) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // The footer view comes from TemplateDI, and this class only assembles its parameters.
        TemplateDI.recipeDetail.success.footer.view.Content(
            RecipeDetailSuccessFooterParameters(
                saveViewModelDelegate.value.dynamicRecipeDetailFooterViewModel.pricePerGuest,
                footerStateDelegate.value.priceStatus,
                footerStateDelegate.value.ingredientsStatus,
                saveViewModelDelegate.value.dynamicRecipeDetailFooterViewModel.isAddingRemainingIngredients,
                // The callback is kept across recompositions as long as the view model state holder is the same
                remember(saveViewModelDelegate) {
                    {
                        // The view model is read on tap, not when the lambda is built, so the
                        // event goes to the current one.
                        saveViewModelDelegate.value.dynamicRecipeDetailFooterViewModel.setEvent(
                            DynamicRecipeDetailFooterContract.Event.OnTapContinueShopping
                        )
                    }
                }
            )
        )
    }
}

/** The footer of the bottom bar: price and the add / continue button, over the footer view model. */
@Composable
internal fun RowScope.footerContent(saveViewModel: DynamicRecipeDetailViewModel, footerState: DynamicRecipeDetailFooterContract.State) =
    RecipeDetailSuccessBottomBarContent(remember { mutableStateOf(saveViewModel) }.apply { value = saveViewModel }, rememberUpdatedState(footerState)).invoke(this)
