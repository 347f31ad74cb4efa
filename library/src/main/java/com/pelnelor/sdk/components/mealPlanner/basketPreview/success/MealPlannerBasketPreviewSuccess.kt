/*
 * Renders the basket preview's success state as a lazy list of recipe rows, one per row view model
 * in the incoming flow. Each row collects its view model's recipe resource and row state, and once
 * the recipe has loaded it draws the row through the templated recipe view inside a recipe
 * journey. Expanding a row also shows its found products and any owned, unavailable or removed
 * products. The row view model is disposed when its success view leaves composition.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailContract
import com.pelnelor.core.viewModels.mealPlanner.basketPreview.recipeRow.MealPlannerBasketPreviewRecipeRowViewModel
import com.pelnelor.core.viewModels.mealPlanner.basketPreview.recipeRow.RecipeRowState
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.FoundProducts
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.NotInBasketProducts
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow.MealPlannerBasketPreviewSuccessRecipeRowParameters
import com.pelnelor.sdk.components.recipeJourney.RecipeJourney
import com.pelnelor.sdk.di.TemplateDI
import kotlinx.coroutines.flow.StateFlow

/**
 * Basket Preview
 *
 * Display the recipes of the meal planner, each with its products
 */

@Composable
fun MealPlannerBasketPreviewSuccess(
    rowViewModels: StateFlow<List<MealPlannerBasketPreviewRecipeRowViewModel>>,
) {
    // Collecting as state recomposes the list whenever the flow emits a new list of row view
    // models.
    val rowState by rowViewModels.collectAsState()

    LazyColumn {
        // Items are keyed by their row view model, so state remembered inside a row, such as its
        // expanded flag, follows the recipe shown in it.
        itemsIndexed(rowState, key = { _, rowVM -> System.identityHashCode(rowVM) }) { _, recipeRowVM ->
            Recipe(recipeRowVM)
        }
    }
}

@Composable
internal fun RecipeInRecipeJourney(
    recipe: Recipe,
    rowState: RecipeRowState,
    numberOfGuest: StateFlow<Int>,
    isExpanded: Boolean,
    isLock: StateFlow<Boolean>,
    onGuestChange: (Int) -> Unit,
    toggleCollapse: () -> Unit,
    deleteRecipe: () -> Unit,
) {
    // The guest count is collected here so the template gets a plain Int and recomposes on each
    // change. The lock flow is passed through uncollected.
    val recipeState by numberOfGuest.collectAsState()

    // The journey view supplies the recipe id and a navigation callback. Missing attributes fall
    // back to an empty picture and name. The detail-opening lambda is remembered on goToDetail and
    // recipeId, so the same instance survives recompositions until either one changes.
    RecipeJourney.View(
        recipe = recipe,
    ) { recipeId, goToDetail ->
        TemplateDI.mealPlanner.basketPreview.success.recipe.view.Content(
            params = MealPlannerBasketPreviewSuccessRecipeRowParameters(
                recipeId = recipeId,
                isExpanded = isExpanded,
                isDeleting = rowState.recipeDeleting,
                isPriceRefreshing = rowState.recipePriceRefreshing,
                isChildrenLoading = rowState.childrenLoading,
                productCount = rowState.allFoundProductCount,
                isLock = isLock,
                price = rowState.recipePrice,
                picture = recipe.attributes?.mediaUrl ?: "",
                name = recipe.attributes?.title ?: "",
                numberOfGuest = recipeState,
                openRecipeDetail = remember(goToDetail, recipeId) { { goToDetail(recipeId) } },
                onGuestChange = onGuestChange,
                toggleCollapse = toggleCollapse,
                delete = deleteRecipe
            )
        )

    }
}

/**
 * Shows a single row. Both the recipe resource and the row state (deleting, price refresh,
 * loading, price, product count) come from the row view model.
 */
@Composable
fun Recipe(
    recipeRowVM: MealPlannerBasketPreviewRecipeRowViewModel
) {
    val recipeState by recipeRowVM.uiState.collectAsState()
    val rowState by recipeRowVM.recipeRowState.collectAsState()

    // The success view runs only once the recipe resource has succeeded. requireNotNull throws if
    // that success still carries a null recipe.
    ManagementResourceState(recipeState.recipe, successView = { recipe ->
        requireNotNull(recipe)

        // The row view model loads the recipe and its products itself (SetRecipeId from the preview's view model).

        // The effect starts once per entry into composition.
        DisposableEffect(Unit) {
            // Runs when this success view leaves composition, for example when the row is removed
            // or the resource leaves its success state.
            onDispose { recipeRowVM.dispose() }
        }

        var expanded by remember { mutableStateOf(false) }

        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // The expanded flag is remembered per row, so toggling it affects only this recipe.
            // Guest changes reach the view model as an UpdateGuests event.
            RecipeInRecipeJourney(
                recipe = recipe,
                rowState = rowState,
                numberOfGuest = recipeRowVM.recipeGuests,
                isExpanded = expanded,
                isLock = recipeRowVM.guestIsUpdating,
                onGuestChange = { guests -> recipeRowVM.setEvent(DynamicRecipeDetailContract.Event.UpdateGuests(guests)) },
                toggleCollapse = { expanded = !expanded },
                deleteRecipe = { recipeRowVM.deleteRecipe() }
            )

            // The product lists are collected only while the row is expanded, so a collapsed row
            // holds no subscription to them.
            if (expanded) {
                val oftenDeleted by recipeRowVM.oftenDeletedProduct.collectAsState()
                val deleted by recipeRowVM.deletedProduct.collectAsState()
                val unavailable by recipeRowVM.unavailableProduct.collectAsState()

                // FoundProducts takes the flow itself and collects it internally.
                FoundProducts(recipeRowVM.foundProduct)

                // Each not-in-basket section appears only when its list is non-empty, and its
                // heading gets the list size. For example, three owned products give
                // ownedProducts(3). Sections follow the order owned, unavailable, then removed.
                if (oftenDeleted.isNotEmpty())
                    NotInBasketProducts(
                        Localisation.Basket.ownedProducts(oftenDeleted.size).localised,
                        recipeRowVM.oftenDeletedProduct
                    )

                if (unavailable.isNotEmpty())
                    NotInBasketProducts(
                        Localisation.Basket.unavailableProducts(unavailable.size).localised,
                        recipeRowVM.unavailableProduct
                    )

                if (deleted.isNotEmpty())
                    NotInBasketProducts(
                        Localisation.Basket.removedProducts(deleted.size).localised,
                        recipeRowVM.deletedProduct
                    )
            }
        }
    })
}
