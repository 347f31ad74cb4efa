/*
 * Draws one items-grid cell: the cell's surface content inside a Clickable whose action combines
 * the callbacks, current selection and index.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.core.model.BasketPreviewLine

internal class ItemCell(
    private val choose: (item: BasketPreviewLine, index: Int) -> Unit,
    private val itemSelected: BasketPreviewLine?,
    private val previous: () -> Unit,
    private val items: List<BasketPreviewLine>
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        Clickable(
            onClick = ItemClickAction(choose, itemSelected, index, previous)
        ) { ItemSurfaceContent(items, index).invoke() }
    }
}
