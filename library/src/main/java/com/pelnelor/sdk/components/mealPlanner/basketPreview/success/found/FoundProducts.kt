/*
 * Shows one card for each product view model in a flow of found products, watching both the list
 * and each product's own UI state. Each item is keyed to its view model, registers that model's
 * listeners once and disposes the model when the item leaves the composition. Each item also keeps
 * its own dialog flag and item selector view model. A card appears only when the product has an
 * ingredient, a basket entry and a selected item, and its callbacks turn user actions into events
 * on the product view model. The replace action also opens a full-width dialog that hosts the item
 * selector for that ingredient.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorContract
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorViewModel
import com.pelnelor.core.viewModels.product.ProductContract
import com.pelnelor.core.viewModels.product.ProductViewModel
import com.pelnelor.sdk.components.itemSelector.ItemSelector
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products.FoundProductParameters
import com.pelnelor.sdk.di.TemplateDI

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun FoundProducts(
    foundProduct: MutableStateFlow<List<ProductViewModel>>,
) {
    // collectAsState starts from the flow's current value, so the first frame already shows the
    // present list, and any later emission recomposes this function.
    val foundProducts by foundProduct.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on the product view model, so what is remembered or launched for an item
            // stays with its product when the list shrinks or reorders.
            foundProducts.forEach { productVm -> key(productVm) {
                // Each item observes only its own product's state, so a change to one product
                // recomposes that item and not its siblings.
                val productState = productVm.uiState.collectAsState()
                // Starts false and is set true only by the replace callback; it is remembered
                // inside the key, so it belongs to this product's view model.
                val isDialogOpen = remember { mutableStateOf(false) }

                // Shared by the dialog's dismiss request and the selector's back action, so both
                // paths hide the dialog the same way.
                fun closeDialog() {
                    isDialogOpen.value = false
                }

                // Disposed when this product leaves the composition, not on each recomposition.
                DisposableEffect(productVm) {
                    onDispose {
                        productVm.dispose()
                    }
                }

                // Listeners are registered once for each view model this item shows.
                LaunchedEffect(productVm) {
                    productVm.registerListeners()
                }

                // Remembered per item rather than inside the dialog, so the selector keeps its
                // state when the dialog is closed and opened again for the same product.
                val itemSelectorViewModel = remember { ItemSelectorViewModel() }

                // Turning off the platform default width lets the selector use the full screen
                // width.
                if (isDialogOpen.value) {
                    Dialog(
                        onDismissRequest = { closeDialog() },
                        properties = DialogProperties(
                            usePlatformDefaultWidth = false
                        )
                    ) {
                        // When the ingredient is null, the dialog body draws nothing, but the
                        // dialog stays open until it is dismissed.
                        productState.value.ingredient?.let { ingredient ->
                            ItemSelector.View(
                                vmItemSelector = itemSelectorViewModel,
                                ingredientId = ingredient.id,
                                back = {
                                    itemSelectorViewModel.setEvent(
                                        ItemSelectorContract.Event.ReturnToDetail
                                    )
                                    closeDialog()
                                }
                            )
                        }
                    }
                }

                // If any of the ingredient, basket entry or selected item is missing, no card is
                // drawn, yet the effects above still run for this product. The ingredient name has
                // only its first letter upper-cased, so "tomato" shows as "Tomato". A LOCKED
                // status marks the card as reloading. Replace sends ReplaceProduct before it opens
                // the dialog.
                productState.value.ingredient?.let { ingredient ->
                    productState.value.basketEntry?.let { basketEntry ->
                        basketEntry.relationships?.selectedItem?.data?.let { selectedItem ->
                            TemplateDI.mealPlanner.basketPreview.success.foundProduct.product.view.Content(
                                FoundProductParameters(
                                    ingredientId = ingredient.id,
                                    ingredientName = ingredient.name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                                    productName = selectedItem.attributes?.name ?: "",
                                    productCapacityUnit = "${selectedItem.attributes?.capacityVolume} " + " ${selectedItem.attributes?.capacityUnit}",
                                    productPicture = selectedItem.attributes?.image ?: "",
                                    quantity = basketEntry.quantity,
                                    shareInRecipeCount = basketEntry.recipeCount,
                                    price = basketEntry.unitPrice,
                                    isReloading = productState.value.status == ComponentUiState.LOCKED,
                                    ean = selectedItem.attributes?.ean ?: "",
                                    delete = {
                                        productVm.setEvent(
                                            ProductContract.Event.IgnoreIngredient
                                        )
                                    },
                                    replace = {
                                        productVm.setEvent(ProductContract.Event.ReplaceProduct)
                                        isDialogOpen.value = true
                                    },
                                    onQuantityChanged = { productVm.setEvent(ProductContract.Event.UpdateProductQty(it)) },
                                )
                            )
                        }
                    }
                }
            } }
        }
    }
}
