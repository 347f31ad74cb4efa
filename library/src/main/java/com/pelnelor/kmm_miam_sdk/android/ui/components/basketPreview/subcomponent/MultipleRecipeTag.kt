package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.subcomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** Tag of a product shared by several recipes: a count becomes the shared-with text, other text shows as is, "null" shows nothing. */
@Composable
fun MultipleRecipeTag(sharingCount: String) {
    val text = sharingCount.toIntOrNull()?.let { Localisation.Ingredient.productsSharedRecipe(it).localised }
        ?: sharingCount.takeIf { it.isNotEmpty() && it != "null" } ?: return
    Surface(shape = RoundedCornerShape(Dimension.mRoundedCorner), color = Colors.backgroundGrey) {
        Text(text, Modifier.padding(horizontal = Dimension.sPadding), style = Typography.bodySmall)
    }
}
