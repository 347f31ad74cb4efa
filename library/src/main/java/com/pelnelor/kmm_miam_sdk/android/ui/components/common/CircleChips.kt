/*
 * Draws short text in white bold, centred in a circle filled with the primary color.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

@Composable
fun CircleChips(text: String) {
    // size fixes the box at 32dp whatever the text length, and the background's CircleShape makes
    // the fill round.
    Box(Modifier.size(32.dp).background(Colors.primary, CircleShape), contentAlignment = Alignment.Center) {
        Text(text, color = Colors.white, style = Typography.bodyBold)
    }
}
