/*
 * Renders the expanded product list for one meal-planner basket preview line, backed by a
 * BasketPreviewViewModel held in a MutableState. Found entries are turned into preview lines and
 * drawn through the product template from TemplateDI. Their quantity, remove and replace callbacks
 * go back to the view model, and replace also sends the modal router to the item selector. Owned,
 * unavailable and removed entries then follow as sections from basketPreview.ProductSection, where
 * adding an entry calls addEntry.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewProductParameters
import kotlinx.coroutines.flow.map

@Composable
private fun MealPlannerBasketPreviewRecipeOverviewContent(
    vmBasketPreviewState: MutableState<BasketPreviewViewModel>,
    expandedState: MutableState<Boolean>,
    isReloadingState: State<Boolean>,
    exposedLine: BasketPreviewLine,
    modal: RouterOutlet,
    basketPreview: MealPlannerBasketPreview,
    line: BasketPreviewLine,
) {
    // Release the basket preview view model when this content leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            // The view model is read when disposal happens, so whichever instance the MutableState
            // holds at that moment is the one disposed; the Unit key keeps the effect from
            // restarting on recomposition.
            vmBasketPreviewState.value.dispose()
        }
    }

    // This check comes after the effect is registered, so collapsing the list or reloading hides
    // it without disposing the view model.
    if (!expandedState.value || isReloadingState.value) {
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When entries is null, neither the found products nor any of the sections below are
        // drawn.
        exposedLine.entries?.found
            ?.map { BasketPreviewLine.fromBasketEntry(it) }
            ?.forEach { line ->
                var priceState by remember(line.id + line.price) { mutableStateOf(line.price) }
                // The shown price comes from priceState, remembered under the id concatenated with
                // the price, so a change in either starts a fresh state set to the new price.
                TemplateDI.mealPlannerBasketPreviewProduct.view.Content(
                    MealPlannerBasketPreviewProductParameters(
                        line.id ?: "",
                        line.picture,
                        line.title,
                        line.bplDescription[0],
                        priceState,
                        line.recipesCount,
                        (line.record as BasketEntry).isSubstitutable,
                        vmBasketPreviewState.value.updatingBasketEntryId.map { updatingId ->
                            val isUpdating = updatingId == line.id
                            // Once the entry is no longer updating, show its latest price
                            if (!isUpdating) {
                                // The write runs inside the flow's map, so it happens as the flow
                                // is collected rather than during composition, and the price stays
                                // put while this entry is updating.
                                priceState = line.price
                            }
                            // Emits true only while updatingBasketEntryId equals this line's id,
                            // so an update to one entry leaves every other row reporting false.
                            isUpdating
                        },
                        line.count,
                        { quantity ->
                            vmBasketPreviewState.value.updateBasketEntry(line.record as BasketEntry, quantity)
                        },
                        {
                            vmBasketPreviewState.value.removeBasketEntry(line.record as BasketEntry)
                        },
                        {
                            vmBasketPreviewState.value.openItemSelector(line)
                            // The view model receives the line before the router opens the item
                            // selector.
                            modal.goToItemSelector()
                        },
                    ),
                )
            }
        exposedLine.entries?.also { entries ->
            if (entries.oftenDeleted.isNotEmpty()) {
                // The third argument is true for the owned and removed sections and false for the
                // unavailable one, and each title is localised from the entry count.
                basketPreview.ProductSection(
                    entries.oftenDeleted,
                    Localisation.Basket.ownedProducts(entries.oftenDeleted.size).localised,
                    true,
                    { entry ->
                        vmBasketPreviewState.value.addEntry(entry)
                    },
                )
            }
            if (entries.notFound.isNotEmpty()) {
                basketPreview.ProductSection(
                    entries.notFound,
                    Localisation.Basket.unavailableProducts(entries.notFound.size).localised,
                    false,
                    { entry ->
                        vmBasketPreviewState.value.addEntry(entry)
                    },
                )
            }
            if (entries.removed.isNotEmpty()) {
                basketPreview.ProductSection(
                    entries.removed,
                    Localisation.Basket.removedProducts(entries.removed.size).localised,
                    true,
                    { entry ->
                        vmBasketPreviewState.value.addEntry(entry)
                    },
                )
            }
        }
    }
}
