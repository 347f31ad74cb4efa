/*
 * Shows a meal planner basket preview inside an Android view by composing templates registered in
 * TemplateDI. The view collects UI state from its own MealPlannerBasketPreviewViewModel and passes
 * the line list to ManagementResourceState, along with three lambdas that draw the recipe list,
 * the loading template and the empty template. Each recipe line keeps its own RecipeViewModel and
 * BasketPreviewViewModel, remembered per line id. That line's overview parameters are rebuilt only
 * when their remember key changes. Product sections sit under each recipe and are expanded one
 * level further down.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView

import com.pelnelor.core.sdk.viewModels.mealPlanner.basketPreview.MealPlannerBasketPreviewViewModel
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewEmptyParameters
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewFooterParameters
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionProductParameters
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionTitleParameters

class MealPlannerBasketPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val mealPlannerBasketPreviewViewModel = MealPlannerBasketPreviewViewModel()
    /**
     * Shared with every CollapsableRecipe: its Content is drawn above the state content, and its
     * viewModel is handed to each RecipeViewModel.
     */
    internal val modal = RouterOutlet()

    /**
     * These plain vars are read while the footer parameters are built, so a value set after
     * composition is only picked up on the next recomposition.
     */
    var onEmptyState: () -> Unit = {}
    var onComfirmBasket: () -> Unit = {}

    @Composable
    override fun Content() {
        // Each uiState emission recomposes this content with the new lines and totals.
        val state by mealPlannerBasketPreviewViewModel.uiState.collectAsState()
        Column {
            modal.Content()
            ManagementResourceState(
                state.lines,
                { lines ->
                    requireNotNull(lines)
                    // requireNotNull above throws IllegalArgumentException if this lambda is ever
                    // called with null lines.
                    Scaffold(
                        topBar = {
                            TemplateDI.mealPlannerBasketPreviewHeader.view.Content()
                        },
                        bottomBar = {
                            TemplateDI.mealPlannerBasketPreviewFooter.view.Content(
                                MealPlannerBasketPreviewFooterParameters(
                                    state.totalPrice,
                                    state.totalHasInsufficientData,
                                    onEmptyState,
                                    onComfirmBasket
                                )
                            )
                        },
                        backgroundColor = Color.Transparent
                    ) { paddingValues ->
                        LazyColumn(contentPadding = paddingValues) {
                            // Items are added by position with no key, so reordering lines moves
                            // item state with the slot, not the recipe. Each CollapsableRecipe
                            // keys its own remembered state by id.
                            lines.forEach { line ->
                                item {
                                    CollapsableRecipe(line, modal) {
                                        // A line without an id asks the view model to remove the
                                        // recipe with the id "".
                                        mealPlannerBasketPreviewViewModel.removeRecipe(line.id ?: "")
                                    }
                                }
                            }
                        }
                    }
                },
                {
                    TemplateDI.mealPlannerBasketPreviewLoading.view.Content()
                },
                {
                    TemplateDI.mealPlannerBasketPreviewEmpty.view.Content(
                        MealPlannerBasketPreviewEmptyParameters(
                            {
                                // The empty template's only action moves the planner to its next
                                // step.
                                mealPlannerBasketPreviewViewModel.goToNextStep()
                            }
                        )
                    )
                }
            )
        }
    }

    @Composable
    internal fun CollapsableRecipe(
        line: BasketPreviewLine,
        modal: RouterOutlet,
        removeRecipe: () -> Unit,
    ) {
        // Every remember here is keyed by line.id.toString(), so a null id becomes the key "null".
        // A line that starts in the deleting state starts expanded.
        var expandedState by remember(line.id.toString()) { mutableStateOf(line.isDeleting) }
        // The recipe is fetched once per id when this view model is created, with "" when the id
        // is null.
        val recipeVM by remember(line.id.toString()) { mutableStateOf(RecipeViewModel(modal.viewModel).apply { fetchRecipe(line.id ?: "") }) }
        val vmBasketPreview by remember(line.id.toString()) { mutableStateOf(BasketPreviewViewModel(line.id ?: "")) }
        // The value reads false until the reloading flow first emits.
        val isReloadingState by vmBasketPreview.isReloadingFullRecipe().collectAsState(false)
        // Rebuilt whenever the line, its reloading status or its expanded state changes
        val mealPlannerBasketPreviewRecipeOverviewParameters = remember(line.id + line.price + line.isDeleting + isReloadingState, expandedState) {
            // Uses the line held in vmBasketPreview's current state and falls back to the passed
            // line while bpl is null. Because the key above is built from the passed line, a
            // change that only touches bpl shows up only after one of the key parts changes.
            val exposedLine = vmBasketPreview.currentState.bpl ?: line
            // The product count is the number of found entries, 0 when entries is null. The
            // expanded flag is sent as false while a reload is running.
            MealPlannerBasketPreviewRecipeOverviewParameters(
                exposedLine.id ?: "",
                exposedLine.picture,
                exposedLine.title,
                exposedLine.entries?.found?.size ?: 0,
                exposedLine.count,
                exposedLine.price,
                false,
                expandedState && !isReloadingState,
                exposedLine.isDeleting,
                isReloadingState,
                {},
                { expandedState = !expandedState },
                { recipeVM.goToDetail() },
                { count -> vmBasketPreview.updateGuest(recipeVM, count) },
                removeRecipe,
                {
                    // Product sections are hidden during a reload even when the user has expanded
                    // the recipe.
                    if (expandedState && !isReloadingState) {
                        Column {
                            // Found, not-found and error entries each get their own section, shown
                            // only if that group is non-empty. Every section passes false for
                            // canBeAdd and gives a no-op add callback, so the add action does
                            // nothing here.
                            if (exposedLine.entries?.found?.isNotEmpty() == true) {
                                ProductSection(
                                    exposedLine.entries?.found ?: emptyList(),
                                    "Products",
                                    false,
                                ) {}
                            }
                            if (exposedLine.entries?.notFound?.isNotEmpty() == true) {
                                ProductSection(
                                    exposedLine.entries?.notFound ?: emptyList(),
                                    "Products not found",
                                    false,
                                ) {}
                            }
                            if (exposedLine.entries?.withErrors?.isNotEmpty() == true) {
                                ProductSection(
                                    exposedLine.entries?.withErrors ?: emptyList(),
                                    "Products with errors",
                                    false,
                                ) {}
                            }
                        }
                    }
                },
            )
        }
        TemplateDI.mealPlannerBasketPreviewRecipeOverview.view.Content(mealPlannerBasketPreviewRecipeOverviewParameters)
    }

    /**
     * Draws a title template that toggles its own expanded state, then one product template per
     * entry while expanded.
     */
    @Composable
    private fun ProductSection(
        entriesList: List<BasketEntry>,
        sectionTitle: String,
        canBeAdd: Boolean,
        add: (BasketEntry) -> Unit
    ) {
        // The remember has no key, so this state belongs to the call position within the recipe.
        // Each section starts collapsed.
        var expandedState by remember { mutableStateOf(false) }
        Column {
            TemplateDI.mealPlannerBasketPreviewSectionTitle.view.Content(
                MealPlannerBasketPreviewSectionTitleParameters(
                    sectionTitle,
                    expandedState,
                    {
                        expandedState = !expandedState
                    }
                )
            )
            if (expandedState) {
                Column {
                    // An entry missing any link in the relationships chain is shown with an empty
                    // name.
                    entriesList.forEach { basketEntry ->
                        TemplateDI.mealPlannerBasketPreviewSectionProduct.view.Content(
                            MealPlannerBasketPreviewSectionProductParameters(
                                basketEntry.relationships?.groceriesEntry?.data?.attributes?.name ?: "",
                                canBeAdd,
                                { add(basketEntry) }
                            )
                        )
                    }
                }
            }
        }
    }
}
