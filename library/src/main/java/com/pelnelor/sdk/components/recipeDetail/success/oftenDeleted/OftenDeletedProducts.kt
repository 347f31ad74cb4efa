/*
 * Renders a collapsible section of often-deleted products on the recipe detail screen, drawing the
 * header and each row through views looked up from TemplateDI. The product list and the guest
 * count arrive as state flows. The list is collected here so recomposition follows it, while
 * guestsCount is passed to each row as the flow itself. Tapping the header flips a local open
 * flag, and tapping a row sends AddProduct to that row's own view model.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.product.ProductContract
import com.pelnelor.core.viewModels.product.ProductViewModel
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderParameters
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct.OftenDeletedProductParameters
import com.pelnelor.sdk.di.TemplateDI

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun OftenDeletedProducts(
    productsVm: MutableStateFlow<List<ProductViewModel>>,
    guestsCount: MutableStateFlow<Int>,
    defaultRecipeGuest: Int,
) {
    // Collecting here subscribes this composable to the list, so assigning a new list to the flow
    // recomposes with the new products.
    val productsVmState = productsVm.collectAsState().value
    // Kept with remember only, not saved state, so the section starts collapsed and returns to
    // collapsed if this composable leaves the composition.
    var isOpen by remember { mutableStateOf(false) }

    fun toggle() {
        isOpen = !isOpen
    }

    // With an empty list nothing is drawn at all, header included, so a closed or open state has
    // no visible effect.
    if (productsVmState.isNotEmpty()) {
        TemplateDI.recipeDetail.success.oftenDeleted.header.view.Content(
            UnavailableProductsHeaderParameters(
                Localisation.RecipeDetails.oftenDeleted.localised,
                isOpen,
                toggle = {
                    toggle()
                },
            ),
        )
        // Rows are composed only while open; collapsing removes them and ends each row's uiState
        // collection.
        if (isOpen) {
            productsVmState.forEach { productVm ->
                val productState = productVm.uiState.collectAsState().value
                // products without an ingredient are not shown
                val ingredient = productState.ingredient ?: return@forEach
                // A missing quantity or unit falls back to a fixed placeholder text rather than
                // skipping the row, and guestsCount goes in as the flow, not its current value.
                TemplateDI.recipeDetail.success.oftenDeleted.product.view.Content(
                    OftenDeletedProductParameters(
                        ingredient.name,
                        ingredient.attributes?.quantity ?: "Attribute no found",
                        ingredient.attributes?.unit ?: "Attribute no found",
                        guestsCount,
                        defaultRecipeGuest = defaultRecipeGuest,
                        chooseProduct = {
                            productVm.setEvent(ProductContract.Event.AddProduct)
                        },
                    ),
                )
            }
        }
    }
}
