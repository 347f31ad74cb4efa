/*
 * Renders a basket preview for one line from a view model's UI state. UpdatableContent collects
 * the state and passes its line resource to ManagementResourceState, which shows
 * BasketPreviewSuccessView on success. Guest changes go through the view model together with the
 * caller's callback, and the navigation callbacks pass straight through.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState

@Composable
fun UpdatableContent(vmBasketPreview: BasketPreviewViewModel, updateGuest: (guests: Int?) -> Unit, goToDetail: () -> Unit, goToItemSelector: () -> Unit) {
    // Collecting the flow as state recomposes this function on each new uiState emission.
    val state by vmBasketPreview.uiState.collectAsState()
    ManagementResourceState(
        resourceState = state.line,
        successView = { line ->
            BasketPreviewSuccessView(requireNotNull(line), vmBasketPreview, { vmBasketPreview.updateGuest(updateGuest, it) },  state.isReloading(), goToDetail, goToItemSelector)
        },
        { }
    )
}

@Composable
fun BasketPreviewSuccessView(line: BasketPreviewLine, vmBasketPreview: BasketPreviewViewModel, updateGuest: (guests: Int) -> Unit, isReloading: Boolean, goToDetail: () -> Unit, goToItemSelector: () -> Unit) {
    Column {
        BasketPreviewRecipeLine(line, updateGuest, goToDetail, isReloading)
        // Keying remember on goToItemSelector keeps one wrapper lambda across recompositions until
        // the callback itself changes.
        BasketPreviewItem(line, vmBasketPreview, remember(goToItemSelector) { { goToItemSelector() } })
        // A zero-size Spacer with 32dp vertical padding takes 64dp of height.
        Spacer(Modifier.padding(vertical = 32.dp))
    }
}
