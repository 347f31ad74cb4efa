/*
 * Draws a 24dp round checkbox with a primary fill, primary border and white check mark when
 * checked, and a white fill with the border color when not; the box never flips checked itself, so
 * the caller changes it in onClick.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
fun RoundedCheckbox(checked: Boolean, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the press ripple are cut to
    // the circle.
    Box(
        Modifier.size(24.dp).clip(CircleShape)
            .background(if (checked) Colors.primary else Colors.white)
            .border(1.dp, if (checked) Colors.primary else Colors.border, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (checked) Text("✓", color = Colors.white)
    }
}
