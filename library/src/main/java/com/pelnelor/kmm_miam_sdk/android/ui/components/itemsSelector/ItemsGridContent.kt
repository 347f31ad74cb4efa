/*
 * Fills a lazy grid with one cell per item, each a new ItemCell built with the same callbacks,
 * current selection and full item list, drawn for its own index.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.pelnelor.core.model.BasketPreviewLine

internal class ItemsGridContent(
    private val items: List<BasketPreviewLine>,
    private val choose: (item: BasketPreviewLine, index: Int) -> Unit,
    private val itemSelected: BasketPreviewLine?,
    private val previous: () -> Unit
) {
    operator fun invoke(lazyGridScope: LazyGridScope) {
        // An empty list adds no cells.
        lazyGridScope.items(
            count = items.size
        ) { index ->
            // Runs the cell's extension invoke on this LazyGridItemScope
            with(ItemCell(choose, itemSelected, previous, items)) { invoke(index) }
        }
    }
}
