/*
 * Draws a recipe price as one centred column, with the formatted amount on top and a smaller grey
 * per-guest caption below it. The amount arrives as a raw Double in RecipePriceParameters and is
 * turned into text only here, at render time.
 */
package com.pelnelor.sdk.components.price.recipePrice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.price.formatPrice

class RecipePriceImp : RecipePrice {
    @Composable
    override fun Content(params: RecipePriceParameters) {
        // The column centres both texts horizontally, so the caption lines up under the price
        // whatever their widths.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Text colour and style come from the shared theme, and formatPrice converts the
                // Double into display text.
                Text(
                    text = params.price.formatPrice(),
                    color = Colors.black,
                    style = Typography.subtitleBold,
                )
            }
            // The caption is the localised per-guest string, not a hard-coded label.
            Text(
                text = Localisation.Price.perGuest.localised,
                color = Colors.grey,
                style = Typography.bodySmall,
            )
        }
    }
}
