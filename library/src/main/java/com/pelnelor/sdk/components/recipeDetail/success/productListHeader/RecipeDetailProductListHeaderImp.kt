/*
 * Default header view: a single start-aligned bold subtitle in black, whose text is the localised
 * ingredient count built from params.productCount.
 */
package com.pelnelor.sdk.components.recipeDetail.success.productListHeader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class RecipeDetailProductListHeaderImp: RecipeDetailProductListHeader {
    @Composable
    override fun Content(params: RecipeDetailProductListHeaderParameters) {
        // Padding comes first in the modifier chain, so the text fills the width left inside a
        // 16dp inset on every side; productCount, zero included, goes to the localisation lookup
        // unchanged.
        Text(
            text = Localisation.Recipe.numberOfIngredients(params.productCount).localised,
            style = Typography.subtitleBold.copy(
                textAlign = TextAlign.Start
            ),
            color = Colors.black,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        )
    }
}
