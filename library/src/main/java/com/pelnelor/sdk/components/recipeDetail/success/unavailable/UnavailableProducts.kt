/*
 * Draws the recipe-detail section for unavailable products: a collapsible header and, when
 * expanded, one row for each product. Both the header and the rows are drawn by views looked up
 * through TemplateDI. The product list is collected from its flow as Compose state, so the section
 * redraws when the list changes. The open flag exists only in this composition and starts closed.
 */
package com.pelnelor.sdk.components.recipeDetail.success.unavailable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.product.ProductViewModel
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header.UnavailableProductsHeaderParameters
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct.ProductUnavailableParameters
import com.pelnelor.sdk.di.TemplateDI

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun UnavailableProducts(
    productsVm: MutableStateFlow<List<ProductViewModel>>,
    guestsCount: MutableStateFlow<Int>,
    defaultRecipeGuest: Int
) {
    val productsVmState by productsVm.collectAsState()
    // Held with remember, so it resets to closed when this composable leaves composition. The
    // header's toggle callback flips it.
    var isOpen by remember { mutableStateOf(false) }

    // An empty list draws nothing, not even the header.
    if (productsVmState.isNotEmpty()) {
        TemplateDI.recipeDetail.success.unavailable.header.view.Content(
            UnavailableProductsHeaderParameters(
                title = Localisation.RecipeDetails.unavailable.localised,
                isOpen = isOpen,
                toggle = { isOpen = !isOpen }
            )
        )

        if (isOpen) {
            productsVmState.forEach { productVm ->
                val productState = productVm.uiState.collectAsState().value
                // Products whose state has no ingredient are skipped and draw no row.
                val ingredient = productState.ingredient ?: return@forEach
                // A missing attributes object falls back to a fixed placeholder text for both
                // quantity and unit. The guest flow is passed on unchanged.
                TemplateDI.recipeDetail.success.unavailable.product.view.Content(
                    ProductUnavailableParameters(
                        ingredientName = ingredient.name,
                        ingredientQuantity = ingredient.attributes?.quantity ?: "Attribute no found",
                        ingredientUnit = ingredient.attributes?.unit ?: "Attribute no found",
                        guestsCount = guestsCount,
                        defaultRecipeGuest = defaultRecipeGuest
                    )
                )
            }
        }
    }
}
