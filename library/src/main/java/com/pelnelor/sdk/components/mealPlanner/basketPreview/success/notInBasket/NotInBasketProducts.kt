/*
 * Renders a collapsible section of products that are not in the basket. Its open/closed flag lives
 * only in this composable; the header template receives the flag and a toggle, and tapping
 * anywhere in the padded box flips the same flag. When the section is open, each product view
 * model's UI state is collected, and those with a basket entry are drawn through the product
 * template, whose action sends AddProduct back to that same view model.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.core.viewModels.product.ProductContract
import com.pelnelor.core.viewModels.product.ProductViewModel
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header.NotInBasketProductHeaderParameters
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts.NotInBasketProductParameters
import com.pelnelor.sdk.di.TemplateDI

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
@Suppress("LongMethod")
internal fun NotInBasketProducts(
    headerTitle: String,
    notInBasketProducts: MutableStateFlow<List<ProductViewModel>>,
) {
    // Starts collapsed; remember keeps the flag across recompositions.
    var expanded by remember { mutableStateOf(false) }

    // A new list emitted on the flow recomposes the section.
    val notInBasketProductsState by notInBasketProducts.collectAsState()

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable {
                // The box click and the header's toggle both invert this one flag.
                expanded = !expanded
            },
    ) {
        Column {
            val template = TemplateDI.mealPlanner.basketPreview.success.notInBasketProducts.header
            template.view.Content(
                NotInBasketProductHeaderParameters(
                    title = headerTitle,
                    isExpanded = expanded,
                    toggle = { expanded = !expanded },
                ),
            )
            // The divider shows only while collapsed, closing off the bare header.
            if (!expanded) {
                Divider()
            }
            AnimatedVisibility(visible = expanded) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    notInBasketProductsState.forEach {
                        // Each row observes its own view model, so a change to one product
                        // recomposes its row.
                        val productState by it.uiState.collectAsState()
                        // Products whose state has no basket entry draw nothing, so fewer rows
                        // than view models can appear.
                        productState.basketEntry?.let { basketEntry ->
                            TemplateDI.mealPlanner.basketPreview.success.notInBasketProducts.product.view.Content(
                                NotInBasketProductParameters(
                                    canBeAdd = !basketEntry.isUnavailable,
                                    name = basketEntry.name,
                                ) { it.setEvent(ProductContract.Event.AddProduct) },
                            )
                        }
                    }
                }
            }
        }
    }
}
