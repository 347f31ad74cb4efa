/*
 * Shows a recipe's price in a footer by creating a RecipePricingViewModel, giving it the recipe
 * and guest count, and rendering its uiState. FooterPrice owns the view model's lifecycle: it sets
 * the recipe when the inputs change, starts basket listening once and disposes on exit.
 * FooterPriceStateManager collects uiState and passes state.price to ManagementResourceState with
 * success, loading and empty content.
 */
package com.pelnelor.sdk.components.price.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.pelnelor.core.viewModels.pricing.RecipePricingViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.price.footer.success.FooterPriceSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * Footer price UI using RecipePricingViewModel
 * The view model listens to basket changes while shown and is disposed when the footer leaves composition
 */
@Composable
fun FooterPrice(
    recipeId: String,
    guestNumber: Int,
) {
    // Created once per composition, so recompositions reuse the same view model.
    val vmPrice = remember { RecipePricingViewModel() }
    // Keyed on both inputs, so setRecipe runs again only when one changes, such as guestNumber
    // going from 2 to 4.
    remember(recipeId, guestNumber) {
        vmPrice.setRecipe(recipeId, guestNumber)
    }

    FooterPriceStateManager(vmPrice)

    // The Unit key means listening starts once and is not restarted when the inputs change.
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
fun FooterPriceStateManager(vmPrice: RecipePricingViewModel) {
    val state by vmPrice.uiState.collectAsState()
    var loaded by remember { mutableStateOf(false) }

    Box {
        // The success lambda throws if it is given a null price.
        ManagementResourceState(
            state.price,
            { price ->
                val pricing = requireNotNull(price)
                LaunchedEffect(pricing) { loaded = true }
                TemplateDI.price.footerPrice.success.view
                    .Content(
                        FooterPriceSuccessParameters(price),
                    )
            },
            { TemplateDI.price.footerPrice.loading.view.Content() },
            { TemplateDI.price.footerPrice.empty.view.Content() },
        )
    }
}
