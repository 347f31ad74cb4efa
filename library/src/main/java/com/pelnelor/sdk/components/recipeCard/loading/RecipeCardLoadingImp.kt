/*
 * Renders the recipe card's loading template as one grey rounded box, which takes no parameters.
 */
package com.pelnelor.sdk.components.recipeCard.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

/** A plain grey card while the recipe loads. */
class RecipeCardLoadingImp : RecipeCardLoading {
    @Composable
    override fun Content() {
        // fillMaxSize lets the parent decide the placeholder's size, and the padding keeps the
        // grey fill inside that margin.
        Box(Modifier.fillMaxSize().padding(Dimension.mPadding).background(Colors.lightgrey, RoundedCornerShape(Dimension.mRoundedCorner)))
    }
}
