/*
 * Draws a drawable resource as a 14dp icon tinted with the theme's primary color, for use on
 * counter buttons.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

internal class CounterButtonIcon(private val image: Int) {
    @Composable
    operator fun invoke() {
        // The tint overrides the drawable's own colors, so every resource passed in renders in one
        // theme color.
        Image(
            painter = painterResource(image),
            contentDescription = "less icon",
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(Colors.primary)
        )
    }
}
