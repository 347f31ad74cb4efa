/*
 * Draws the loading template for an ingredient's product as one grey rounded box with a fixed
 * height of 120 dp. Its parameters are not read.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

/** A plain grey row while the product of an ingredient loads. */
class ProductLoadingImp : ProductSuccess {
    @Composable
    override fun Content(parameters: ProductLoadingParameters) {
        // Padding comes before height and background, so the grey area is 120 dp tall and sits
        // inside a margin of Dimension.mPadding on each side.
        Box(
            Modifier.fillMaxWidth().padding(Dimension.mPadding).height(120.dp)
                .background(Colors.lightgrey, RoundedCornerShape(Dimension.mRoundedCorner))
        )
    }
}
