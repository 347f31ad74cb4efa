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
 * Draws one row per product view model, spaced by the template's product gap, and picks the
 * success, ignored or loading template from each model's state.
 */
@Composable
fun Products(
    productsVm: MutableStateFlow<List<ProductViewModel>>,
    defaultRecipeGuest: Int,
    guest: MutableStateFlow<Int>,
) {
    val productsVmState by productsVm.collectAsState()
    Column(
        verticalArrangement = Arrangement.spacedBy(TemplateDI.recipeDetail.success.gapBetweenProducts.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        productsVmState.forEach { productVM ->
            val productState by productVM.uiState.collectAsState()
            // Quantity comes from its own flow, so a quantity change refreshes the row without a
            // new uiState.
            val productQuantity by productVM.productQtySubject.collectAsState()

            // Keyed on Unit, so this is set up once per position in the loop, and the view model
            // is disposed when that position leaves composition.
            DisposableEffect(Unit) {
                onDispose {
                    productVM.dispose()
                }
            }

            // Runs once when this row first enters composition, not again when its state changes.
            LaunchedEffect(Unit) {
                productVM.registerListeners()
            }

            when (productState.status) {
                // A locked product uses the same success template, with isLocked set so the
                // template can tell the two apart.
                ComponentUiState.SUCCESS, ComponentUiState.LOCKED -> {
                    // Any of these three being null skips the row with no placeholder, though the
                    // effects above have already started and stay active.
                    val ingredient = productState.ingredient ?: return@forEach
                    val basketEntry = productState.basketEntry ?: return@forEach
                    val attributes = basketEntry.selectedItem?.attributes ?: return@forEach
                    // A missing status becomes "no status", which matches neither branch and so
                    // draws an empty Box.
                    when (basketEntry.attributes?.status ?: "no status") {
                        "active", "initial" -> {
                            TemplateDI.recipeDetail.success.product.success.view.Content(
                                ProductSuccessParameters(
                                    name = attributes.name,
                                    brand = attributes.brand ?: "",
                                    quantity = productQuantity,
                                    containerTitle = attributes.capacityVolume ?: "Attribute no found",
                                    unit = attributes.capacityUnit ?: "Attribute no found",
                                    price = basketEntry.unitPrice.formatPrice(),
                                    image = attributes.image ?: "Attribute no found",
                                    ingName = ingredient.name,
                                    ingQuantity = ingredient.attributes?.quantity ?: "Attribute no found",
                                    ingUnit = ingredient.attributes?.unit ?: "Attribute no found",
                                    guestsCurrently = guest,
                                    guestsBasic = defaultRecipeGuest,
                                    recipeCount = basketEntry.attributes?.recipeIds?.size ?: 0,
                                    isLocked = productState.status == ComponentUiState.LOCKED,
                                    isSponsored = productVM.isSponsored(),
                                    isInBasket = basketEntry.isInBasket(),
                                    ean = attributes.ean,
                                    replaceAction = { productVM.setEvent(ProductContract.Event.ReplaceProduct) },
                                    ignoreAction = { productVM.setEvent(ProductContract.Event.IgnoreIngredient) },
                                    addToCartAction = { productVM.setEvent(ProductContract.Event.AddProduct) },
                                    changeQuantity = { qty -> productVM.setEvent(ProductContract.Event.UpdateProductQty(qty)) },
                                )
                            )
                        }

                        "deleted", "ignored" -> {
                            TemplateDI.recipeDetail.success.product.ignore.view.Content(
                                ProductIgnoreParameters(
                                    ingName = ingredient.name,
                                    ingQuantity = ingredient.attributes?.quantity
                                        ?: "Attribute no found",
                                    ingUnit = ingredient.attributes?.unit
                                        ?: "Attribute no found",
                                    guestsCurrently = guest,
                                    guestsBasic = defaultRecipeGuest,
                                    replaceAction = { productVM.setEvent(ProductContract.Event.ReplaceProduct) },
                                )
                            )
                        }

                        else -> {
                            Box(
                                contentAlignment = Alignment.TopStart
                            ) { }
                        }
                    }
                }

                // Loading rows show the template placeholder and need neither an ingredient nor a
                // basket entry.
                ComponentUiState.LOADING -> {
                    TemplateDI.recipeDetail.success.product.loading.view.Content(
                        ProductLoadingParameters
                    )
                }

                else -> {
                    // Any other status keeps an empty Box in the column in place of a product row.
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) { }
                }
            }
        }
    }
}
