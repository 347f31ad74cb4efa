/*
 * These modifiers read Dimension once, when the object initializes. A Dimension change made after
 * that does not reach them, so override them here instead.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

/** Modifiers and alignment of the basket preview header and footer. */
object BasketPreviewStyle {
    var footerContinueButton: Modifier = Modifier.padding(Dimension.sPadding)
    var footerRemoveButton: Modifier = Modifier.padding(Dimension.sPadding)
    var headerPreviousButton: Modifier = Modifier.padding(Dimension.sPadding)
    /**
     * fillMaxWidth comes before padding, so the padding falls inside the full width.
     */
    var headerRowModifier: Modifier = Modifier.fillMaxWidth().padding(Dimension.mPadding)
    var headerRowVerticalAlignment: Alignment.Vertical = Alignment.CenterVertically
}
