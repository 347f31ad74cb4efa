/*
 * Formats prices and shows product and recipe prices through the views that TemplateDI supplies. A
 * product price goes straight to its view. A recipe price comes from a RecipePricingViewModel that
 * RecipePrice creates once, points at a recipe and guest count, keeps listening to basket changes,
 * and disposes when it leaves composition. PriceStateManager reads that view model's UI state and
 * draws the recipe view on success.
 */
package com.pelnelor.sdk.components.price

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.pricing.RecipePricingViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.price.productPrice.ProductPriceParameters
import com.pelnelor.sdk.components.price.recipePrice.RecipePriceParameters
import com.pelnelor.sdk.di.TemplateDI
import java.text.NumberFormat
import java.util.Currency

/**
 * Uses the device locale's currency layout but swaps in the localised currency code;
 * Currency.getInstance throws if that code is not a valid ISO 4217 code.
 */
fun Double.formatPrice(): String {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance(Localisation.Price.currency.localised)
    return format.format(this)
}

@Composable
fun ProductPrice(
    price: Double,
) {
    TemplateDI.price.productPrice.view.Content(
        params = ProductPriceParameters(price = price),
    )
}

@Composable
fun RecipePrice(
    recipeId: String,
    guestNumber: Int
) {
    val vmPrice = remember { RecipePricingViewModel() }
    // Keyed on both arguments, so setRecipe runs again only when the recipe or guest count
    // changes, not on every recomposition.
    remember(recipeId, guestNumber) {
        vmPrice.setRecipe(recipeId, guestNumber)
    }

    PriceStateManager(vmPrice = vmPrice)

    // The Unit key starts listening once per composition; the coroutine is cancelled when this
    // leaves composition.
    LaunchedEffect(Unit) {
        vmPrice.listenBasketChanges()
    }

    DisposableEffect(Unit) {
        onDispose {
            vmPrice.dispose()
        }
    }
}

@Composable
fun PriceStateManager(
    vmPrice: RecipePricingViewModel
) {
    val state by vmPrice.uiState.collectAsState()
    var isLoaded by remember {
        mutableStateOf(false)
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The two empty lambdas draw nothing for the non-success resource states.
        ManagementResourceState(
            resourceState = state.price,
            successView = {
                requireNotNull(it)
                LaunchedEffect(it) {
                    isLoaded = true
                }

                TemplateDI.price.recipePrice.view.Content(
                    params = RecipePriceParameters(price = it.pricePerServe)
                )
            },
            { },
            { },
        )
    }
}
