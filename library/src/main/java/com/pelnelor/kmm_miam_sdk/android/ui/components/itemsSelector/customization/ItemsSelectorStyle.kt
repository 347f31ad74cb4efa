/*
 * Collects modifiers, alignment and arrangement for the item selector in mutable properties;
 * replacing one restyles that part wherever the selector reads it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

/** Layout of the item selector; itemsWidth is the grid cell's minimum width in dp. */
object ItemsSelectorStyle {
    /**
     * Unselected items get a border in the border color; the selected container uses the primary
     * color with the same width and corner radius.
     */
    var itemsBorder: Modifier = Modifier.border(Dimension.borderWidth, Colors.border, RoundedCornerShape(Dimension.mRoundedCorner))
    var itemsWidth = 150
    var mainContainer: Modifier = Modifier.fillMaxSize().padding(Dimension.mPadding)
    var mainContainerAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    var mainContainerArrangement: Arrangement.Vertical = Arrangement.Top
    /**
     * An empty Modifier, so the previous button gets no extra styling by default.
     */
    var previousButton: Modifier = Modifier
    var previousButtonContainer: Modifier = Modifier.padding(Dimension.sPadding)
    var selectedItemContainerBorder: Modifier = Modifier.border(Dimension.borderWidth, Colors.primary, RoundedCornerShape(Dimension.mRoundedCorner))
}
