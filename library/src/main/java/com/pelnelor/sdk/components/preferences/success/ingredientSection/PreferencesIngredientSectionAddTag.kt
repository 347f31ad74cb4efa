/*
 * Draws a fixed pill-shaped chip showing the localised add-tag label in gray on a white fill.
 */
package com.pelnelor.sdk.components.preferences.success.ingredientSection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/**
 * Takes no parameters and attaches no click handling, so callers must wrap it to react to taps.
 */
@Composable
internal fun PreferencesIngredientSectionAddTag() {
    // RoundedCornerShape(50) is a percentage, so corners round to half the height, giving a pill
    // outline with a 1dp gray border.
    Box(
        modifier = Modifier.border(BorderStroke(1.dp, Color.Gray), RoundedCornerShape(50))
            .background(Colors.white),
        contentAlignment = Alignment.TopStart,
    ) {
        // The chip's size is the label plus 8dp on each side and 11dp above and below.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 11.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = Localisation.Preferences.addTag.localised,
                color = Color.Gray
            )
        }
    }
}
