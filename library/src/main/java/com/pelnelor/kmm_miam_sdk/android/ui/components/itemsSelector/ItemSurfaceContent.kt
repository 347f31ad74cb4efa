/*
 * Wraps the body of the item at a given index in a Material Surface using the selector style's
 * itemsBorder modifier, passing items and index unchanged to ItemSurfaceBody.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorStyle
import com.pelnelor.core.model.BasketPreviewLine

internal class ItemSurfaceContent(
    private val items: List<BasketPreviewLine>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        Surface(modifier = ItemsSelectorStyle.itemsBorder) {
            ItemSurfaceBody(items, index).invoke()
        }
    }
}
