package com.pelnelor.sdk.components.price.empty

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

class EmptyPriceImp : EmptyPrice {
    @Composable
    override fun Content() {
        // Draws no content. Vertical padding applies top and bottom, so the slot is 2 ×
        // Dimension.lSpacerHeight tall.
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = Dimension.lSpacerHeight))
    }
}
