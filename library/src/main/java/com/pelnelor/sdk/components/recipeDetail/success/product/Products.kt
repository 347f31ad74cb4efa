/*
 * Draws a column of product rows for a recipe detail screen, one row per view model in a shared
 * flow of product view models. Each row collects its view model's UI state and quantity flow,
 * registers its listeners when first shown and disposes it when it leaves composition. The row
 * status and the basket entry status choose which view, taken from TemplateDI, draws the row: a
 * product card, an ignored-ingredient card, a loading view or an empty box. Actions in the cards
 * go back to the same view model as ProductContract events.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.viewModels.product.ProductContract
import com.pelnelor.core.viewModels.product.ProductViewModel
import com.pelnelor.sdk.components.price.formatPrice
import com.pelnelor.sdk.components.recipeDetail.success.product.ignore.ProductIgnoreParameters
import com.pelnelor.sdk.components.recipeDetail.success.product.loading.ProductLoadingParameters
import com.pelnelor.sdk.components.recipeDetail.success.product.success.ProductSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * guest is passed to the child views as the flow itself rather than its current value, so they
 * read the guest count themselves.
 */
@Composable
fun Products(
    productsVm: MutableStateFlow<List<ProductViewModel>>,
    defaultRecipeGuest: Int,
    guest: MutableStateFlow<Int>,
) {
    // Collecting the list as state means each new list emitted into productsVm recomposes the
    // column.
    val productsVmState by productsVm.collectAsState()
    Column(
        verticalArrangement = Arrangement.spacedBy(TemplateDI.recipeDetail.success.gapBetweenProducts.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows have no explicit key, so they are matched by position in the list. If a list is
        // reordered, a position that now holds a different view model disposes the old one and
        // registers listeners on the new one.
        productsVmState.forEach { productVM ->
            val productState by productVM.uiState.collectAsState()
            // The quantity shown on the card comes from this separate flow, not from the basket
            // entry in uiState.
            val productQuantity by productVM.productQtySubject.collectAsState()

            // Keyed on the view model, so it is disposed when that position leaves composition
            // or when another view model takes its place.
            DisposableEffect(productVM) {
                onDispose {
                    productVM.dispose()
                }
            }

            // Runs once for each view model this row shows, not again when its state changes.
            LaunchedEffect(productVM) {
                productVM.registerListeners()
            }

            when (productState.status) {
                ComponentUiState.SUCCESS, ComponentUiState.LOCKED -> {
                    // If a SUCCESS or LOCKED state lacks its ingredient, basket entry or selected
                    // item, nothing is drawn for this row; return@forEach skips only this view
                    // model and the loop goes on.
                    val ingredient = productState.ingredient ?: return@forEach
                    val basketEntry = productState.basketEntry ?: return@forEach
                    val attributes = basketEntry.selectedItem?.attributes ?: return@forEach
                    // A basket entry with no attributes or no status becomes "no status", which
                    // matches neither named branch and falls to the empty box.
                    when (basketEntry.attributes?.status ?: "no status") {
                        "active", "initial" -> {
                            // isLocked is the only difference between the LOCKED and SUCCESS cases
                            // here. numberOfRecipeConcernsByProduct is the count of recipe ids on
                            // the entry: three ids give 3, and missing attributes give 0. Each
                            // callback sends exactly one event to this row's view model.
                            TemplateDI.recipeDetail.success.product.success.view.Content(
                                ProductSuccessParameters(
                                    productName = attributes.name,
                                    productBrand = attributes.brand ?: "",
                                    productQuantity = productQuantity,
                                    productCapacityVolume = attributes.capacityVolume ?: "Attribute no found",
                                    productUnit = attributes.capacityUnit ?: "Attribute no found",
                                    productPrice = basketEntry.unitPrice.formatPrice(),
                                    productImage = attributes.image ?: "Attribute no found",
                                    ingredientName = ingredient.name,
                                    ingredientQuantity = ingredient.attributes?.quantity ?: "Attribute no found",
                                    ingredientUnit = ingredient.attributes?.unit ?: "Attribute no found",
                                    guestsCount = guest,
                                    defaultRecipeGuest = defaultRecipeGuest,
                                    numberOfRecipeConcernsByProduct = basketEntry.attributes?.recipeIds?.size ?: 0,
                                    isLocked = productState.status == ComponentUiState.LOCKED,
                                    isSponsored = productVM.isSponsored(),
                                    isInBasket = basketEntry.isInBasket(),
                                    ean = attributes.ean,
                                    replaceProduct = { productVM.setEvent(ProductContract.Event.ReplaceProduct) },
                                    ignoreProduct = { productVM.setEvent(ProductContract.Event.IgnoreIngredient) },
                                    addProduct = { productVM.setEvent(ProductContract.Event.AddProduct) },
                                    updateProductQuantity = { qty -> productVM.setEvent(ProductContract.Event.UpdateProductQty(qty)) },
                                )
                            )
                        }

                        "deleted", "ignored" -> {
                            // The ignored card has a single action, and it sends the same
                            // ReplaceProduct event as the replace action on the product card.
                            TemplateDI.recipeDetail.success.product.ignore.view.Content(
                                ProductIgnoreParameters(
                                    ingredientName = ingredient.name,
                                    ingredientQuantity = ingredient.attributes?.quantity
                                        ?: "Attribute no found",
                                    ingredientUnit = ingredient.attributes?.unit
                                        ?: "Attribute no found",
                                    guestsCount = guest,
                                    defaultRecipeGuest = defaultRecipeGuest,
                                    chooseProduct = { productVM.setEvent(ProductContract.Event.ReplaceProduct) },
                                )
                            )
                        }

                        else -> {
                            // An unrecognised basket status draws nothing visible for this row.
                            Box(
                                contentAlignment = Alignment.TopStart
                            ) { }
                        }
                    }
                }

                ComponentUiState.LOADING -> {
                    // ProductLoadingParameters is passed as an object, so the loading view gets no
                    // data about this product.
                    TemplateDI.recipeDetail.success.product.loading.view.Content(
                        ProductLoadingParameters
                    )
                }

                else -> {
                    // Any status other than SUCCESS, LOCKED or LOADING draws nothing visible for
                    // this row.
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) { }
                }
            }
        }
    }
}
