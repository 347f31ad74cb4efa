/*
 * Draws a counter-button icon: the image from a drawable resource id, sized 14 dp and tinted with
 * the theme's primary color.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

private class CounterButtonIcon(
    private val image: Int,
) {
    /**
     * This has to be called from a composable context, because painterResource and Image both read
     * the current composition.
     */
    @Composable
    fun Content() {
        Image(
            modifier = Modifier.size(14.dp),
            contentDescription = "less icon",
            painter = painterResource(id = image),
            colorFilter = ColorFilter.tint(color = Colors.primary),
        )
    }
}
