/*
 * Draws the call-to-action strip on a recipe card: a row with a label followed by a small icon.
 * The one isInCart flag sets every visual choice, switching background, text color, label, icon
 * and tint together so the two states mirror each other.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * The flag is fixed when the object is built, so showing a different cart state needs a new
 * instance.
 */
internal class RecipeCardCtaContent(private val isInCart: Boolean) {

    /**
     * In the cart it shows a white background, primary text and tint, and a check icon. Otherwise
     * it shows a primary background, white text and tint, and a cart icon, so the foreground and
     * background colors simply swap.
     */
    @Composable
    operator fun invoke() = Row(
        modifier = Modifier
            .background(if (isInCart) Colors.white else Colors.primary)
            .padding(horizontal = 20.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = if (isInCart) RecipeCardText.isInCart else RecipeCardText.addToCart,
                color = if (isInCart) Colors.primary else Colors.white,
                style = Typography.bodySmallBold,
            )
            Image(
                painter = painterResource(
                    if (isInCart) RecipeCardImage.check else RecipeCardImage.cart,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(12.dp),
                colorFilter = ColorFilter.tint(if (isInCart) Colors.primary else Colors.white)
            )
        }
    )
}
