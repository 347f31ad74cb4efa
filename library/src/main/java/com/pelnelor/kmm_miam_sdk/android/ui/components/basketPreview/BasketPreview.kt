/*
 * Shows a basket preview for one recipe. UpdatableContent collects the basket preview view model's
 * state and, once recipe info is present, turns it into one recipe line with toLine, using the
 * state's price and guest count. That line fills a scaffold whose body is
 * BasketPreviewSuccessView, which stacks the recipe row, the line's items and a bottom spacer.
 * Guest changes and navigation are not handled here; they arrive as callbacks and are passed down
 * unchanged.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.BasketPreviewInfo
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.core.model.LineEntries
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState

@Composable
fun UpdatableContent(
    recipeVm: RecipeViewModel,
    vmBasketPreview: BasketPreviewViewModel,
    updateGuest: (value: Int) -> Unit,
    previous: () -> Unit,
    goToDetail: () -> Unit,
    goToItemSelector: () -> Unit,
    removeRecipeAndClose: () -> Unit,
    close: () -> Unit
) {
    // Collecting as state recomposes this content on every uiState emission, so line changes show
    // up without manual refresh.
    val state by vmBasketPreview.uiState.collectAsState()

    // The recipe line is built only inside the first lambda, from the info it receives; the second
    // lambda is empty, so this call adds no content of its own for that case.
    ManagementResourceState(
        state.recipeInfo,
        { info: BasketPreviewInfo ->
            val line = info.toLine(state.recipePrice, state.recipeGuest)
            // The header and footer helpers are called with their callbacks, and the trailing ()
            // then invokes what they return inside each slot.
            Scaffold(
                topBar = { UpdatableContentHeader(recipeVm, goToDetail, previous)() },
                bottomBar = { UpdatableContentFooter(removeRecipeAndClose, close)() },
                content = {
                    BasketPreviewSuccessView(line, vmBasketPreview, updateGuest, state.isLoading, goToDetail, goToItemSelector)
                },
            )
        },
        { }
    )
}

/** The recipe line of the older preview, built from the view model's recipe info. */
internal fun BasketPreviewInfo.toLine(price: Double, guests: Int) = BasketPreviewLine(
    id = recipe.id,
    record = recipe,
    isRecipe = true,
    title = recipe.attributes?.title.orEmpty(),
    picture = recipe.attributes?.mediaUrl.orEmpty(),
    bplDescription = listOf(Localisation.MyMeals.products(foundEntriesCount).localised),
    price = price,
    count = guests,
    entries = LineEntries(foundEntries, notFoundEntries, oftenDeletedEntries, removedEntries),
)

/**
 * isReloading comes from state.isLoading in UpdatableContent and is passed only to the recipe row,
 * not to the item list.
 */
@Composable
fun BasketPreviewSuccessView(
    line: BasketPreviewLine,
    vmBasketPreview: BasketPreviewViewModel,
    updateGuest: (value: Int) -> Unit,
    isReloading: Boolean,
    goToDetail: () -> Unit,
    goToItemSelector: () -> Unit,
) {
    Column {
        BasketPreviewRecipeLine(line, updateGuest, goToDetail, isReloading)
        // The trailing lambda only forwards to goToItemSelector, so picking an item leads to the
        // caller's selector navigation.
        BasketPreviewItem(line, vmBasketPreview) { goToItemSelector() }
        // Vertical padding applies above and below, so this spacer takes 64dp (2 × 32dp) after the
        // items.
        Spacer(
            modifier = Modifier.padding(vertical = 32.dp),
        )
    }
}
