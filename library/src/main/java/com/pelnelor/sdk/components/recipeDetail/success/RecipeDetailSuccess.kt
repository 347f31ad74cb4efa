/*
 * Builds the detail screen for a loaded recipe as a Compose Scaffold with a bottom bar, a
 * scrolling column of sections and a header row drawn after it. Each section is drawn by a view
 * taken from TemplateDI and given a parameters object built from the recipe and the view model.
 * The guest count flows from the view model's recipeGuests state into the info, footer price and
 * ingredient sections, and changes go back as an UpdateGuests event. A local isShopping flag picks
 * between the product lists and the ingredients with steps. Footer listeners are registered once
 * on entry, and the recipe guest is cleared when the screen leaves composition.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailContract
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.sdk.components.price.footer.FooterPrice
import com.pelnelor.sdk.components.recipeDetail.success.header.RecipeDetailHeaderParameters
import com.pelnelor.sdk.components.recipeDetail.success.info.RecipeDetailInfoParameters
import com.pelnelor.sdk.components.recipeDetail.success.ingredients.IngredientsParameters
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.OftenDeletedProducts
import com.pelnelor.sdk.components.recipeDetail.success.product.Products
import com.pelnelor.sdk.components.recipeDetail.success.productListHeader.RecipeDetailProductListHeaderParameters
import com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner.RecipeDetailSponsorBannerParameters
import com.pelnelor.sdk.components.recipeDetail.success.steps.RecipeDetailStepsParamters
import com.pelnelor.sdk.components.recipeDetail.success.swapper.SwapperParameters
import com.pelnelor.sdk.components.recipeDetail.success.tag.RecipeDetailSuccessTagParameters
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.UnavailableProducts
import com.pelnelor.sdk.di.TemplateDI

@Composable
fun RecipeDetailSuccess(
    recipe: Recipe,
    viewModel: DynamicRecipeDetailViewModel,
    isLikeEnabled: Boolean,
    cookOnlyMode: Boolean,
    goToSponsor: (String?) -> Unit
) {
    // remember has no key, so the first viewModel passed is kept for the life of this composable
    // even if the caller later passes another instance.
    val saveViewModel by remember {
        mutableStateOf(viewModel)
    }
    // The value is read in several places below, so each of them recomposes when the guest count
    // changes.
    val guestState = saveViewModel.recipeGuests.collectAsState()

    // Starts true unless in cook-only mode and is not keyed, so a later change of cookOnlyMode
    // does not reset it.
    var isShopping by remember {
        mutableStateOf(!cookOnlyMode)
    }

    // Keyed on Unit, so onDispose runs only when the screen leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose {
            saveViewModel.clearRecipeGuest()
        }
    }

    // Runs once on first composition, so the listeners are not registered again on every
    // recomposition.
    LaunchedEffect(Unit) {
        saveViewModel.dynamicRecipeDetailFooterViewModel.registerListeners()
    }

    Scaffold(
        bottomBar = {
            if (!cookOnlyMode) {
                // Collected inside this branch, so the footer state is only observed when the
                // shopping footer is shown.
                val footerState by saveViewModel.dynamicRecipeDetailFooterViewModel
                    .uiState
                    .collectAsState()

                BottomAppBar(
                    modifier = Modifier.height(60.dp),
                    backgroundColor = Colors.white
                ) {
                    footerContent(saveViewModel, footerState)
                }
            } else {
                // In cook-only mode the bottom bar shows only the price for this recipe at the
                // current guest count.
                FooterPrice(recipe.id, guestState.value)
            }
        }
    ) { contentPadding ->
        val title = recipe.attributes?.title.orEmpty()

        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .verticalScroll(rememberScrollState()),
            ) {

                // isUpdating is fixed to false here, and the guest counter is hidden in cook-only
                // mode.
                TemplateDI.recipeDetail.success.info.view.Content(
                    RecipeDetailInfoParameters(
                        recipe = recipe,
                        guestCount = guestState.value,
                        isUpdating = false,
                        isLikeEnable = isLikeEnabled,
                        showGuestCounter = !cookOnlyMode,
                        updateGuest = { saveViewModel.setEvent(DynamicRecipeDetailContract.Event.UpdateGuests(it)) },
                        closeDetail = { saveViewModel.continueShopping() }
                    )
                )
                // Draws one banner per sponsor; a null anywhere in the relationships chain draws
                // none.
                if (recipe.isSponsored()) {
                    recipe.relationships?.sponsors?.data?.forEach {
                        TemplateDI.recipeDetail.success.sponsorBanner.view.Content(
                            RecipeDetailSponsorBannerParameters(
                                it,
                                { sponsor -> goToSponsor(sponsor.id) }
                            )
                        )
                    }
                }
                TemplateDI.recipeDetail.success.tag.view.Content(
                    RecipeDetailSuccessTagParameters(
                        title,
                        recipe.totalTime,
                        recipe.attributes?.preparationTime,
                        recipe.attributes?.cookingTime,
                        recipe.attributes?.restingTime,
                        recipe.difficulty
                    )
                )
                // The swapper is the only thing that flips isShopping, so in cook-only mode the
                // flag stays false and the ingredients with steps are always shown.
                if (!cookOnlyMode) {
                    TemplateDI.recipeDetail.success.swapper.view.Content(
                        SwapperParameters(
                            false,
                            { isShopping = !isShopping }
                        )
                    )
                }
                // Shopping view: a header, then the product list, often-deleted products and
                // unavailable products.
                if (isShopping) {
                    recipe.relationships?.ingredients?.data?.let {
                        // Skipped when the recipe has no ingredient data; otherwise shows the
                        // ingredient count, e.g. 7 for seven ingredients.
                        TemplateDI.recipeDetail.success.productListHeader.view.Content(
                            RecipeDetailProductListHeaderParameters(
                                it.size
                            )
                        )
                    }
                    // Gets the recipeGuests flow itself rather than its current value, with 4 used
                    // as the recipe's guest count when numberOfGuests is null.
                    Products(
                        saveViewModel.canBeAddedProduct,
                        recipe.attributes?.numberOfGuests ?: 4,
                        saveViewModel.recipeGuests
                    )
                    OftenDeletedProducts(
                        productsVm = saveViewModel.oftenDeletedProduct,
                        guestsCount = saveViewModel.recipeGuests,
                        defaultRecipeGuest = recipe.attributes?.numberOfGuests ?: 4
                    )
                    UnavailableProducts(
                        productsVm = saveViewModel.unavailableProduct,
                        guestsCount = saveViewModel.recipeGuests,
                        defaultRecipeGuest = recipe.attributes?.numberOfGuests ?: 4
                    )
                } else {
                    // Cooking view: ingredients for the current guest count, followed by the
                    // sorted steps.
                    Column {
                        recipe.relationships?.ingredients?.data?.let {
                            // Receives both the current guest count and the recipe's own guest
                            // count, falling back to 4 when it is null.
                            TemplateDI.recipeDetail.success.ingredients.view.Content(
                                IngredientsParameters(
                                    it,
                                    guestState.value,
                                    recipe.attributes?.numberOfGuests ?: 4
                                )
                            )
                        }
                        TemplateDI.recipeDetail.success.steps.view.Content(
                            RecipeDetailStepsParamters(recipe.sortedStep)
                        )
                    }
                }
            }
        }
        // Emitted after the scrolling Box in the same content slot, so it is drawn over it; the
        // transparent background lets the content underneath show through.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(Color.Transparent)
        ) {
            // Its close action calls continueShopping, the same call used by closeDetail in the
            // info section.
            TemplateDI.recipeDetail.success.header.view.Content(
                RecipeDetailHeaderParameters(
                    title,
                    { saveViewModel.continueShopping() }
                )
            )
        }
    }
}
