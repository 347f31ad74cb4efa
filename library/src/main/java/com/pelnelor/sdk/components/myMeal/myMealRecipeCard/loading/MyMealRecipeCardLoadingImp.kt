/*
 * Renders the loading template for a meal card as one Compose box. The parameters passed in are
 * not read.
 */
package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

/** A plain grey card, the height of the picture, while the meal loads. */
class MyMealRecipeCardLoadingImp : MyMealRecipeCardLoading {
    @Composable
    override fun Content(parameters: MyMealRecipeCardLoadingParameters) {
        // Padding comes before height and background, so the grey fill is
        // Dimension.myMealPictureCardSize tall and sits inside a Dimension.mPadding margin on each
        // side.
        Box(
            Modifier.fillMaxWidth().padding(Dimension.mPadding).height(Dimension.myMealPictureCardSize)
                .background(Colors.lightgrey, RoundedCornerShape(Dimension.mRoundedCorner))
        )
    }
}
