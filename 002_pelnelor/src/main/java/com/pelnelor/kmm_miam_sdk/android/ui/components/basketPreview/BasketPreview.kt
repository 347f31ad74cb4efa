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
import com.pelnelor.core.model.BasketPreviewLine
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

    // The success lambda asserts line is non-null and throws if the state holds a null line. The
    // empty lambda renders nothing for that case.
    ManagementResourceState(
        state.line,
        { line: BasketPreviewLine? ->
            requireNotNull(line)
            // The whole state is passed along with line so the content can read more than the
            // line.
            Scaffold(
                topBar = {
                    BasketPreviewTopBar(
                        goToDetail,
                        previous,
                        recipeVm,
                    )
                },
                bottomBar = { BasketPreviewBottomBar(removeRecipeAndClose, close) },
                content = {
                    BasketPreviewContent(
                        line, vmBasketPreview, goToDetail, goToItemSelector, updateGuest, state
                    )
                },
            )
        },
        { }
    )
}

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
        BasketPreviewItem(line, vmBasketPreview) { goToItemSelector() }
        // Vertical padding applies above and below, so this spacer takes 64dp (2 × 32dp) after the
        // items.
        Spacer(
            modifier = Modifier.padding(vertical = 32.dp),
        )
    }
}
