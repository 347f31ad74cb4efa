/*
 * Holds one composable lambda that draws a pill-shaped label: a 1dp grey outline on a white box
 * around the localised cancel text in bold black.
 */
package com.pelnelor.sdk.components.preferences.success.footer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * The lambda is a val in an object, so it is created once and every caller gets the same instance.
 */
internal object ComposableSingletonsPreferencesFooterImp {

    // Rounded, bordered "cancel" label used by the preferences footer
    internal val `lambda-1`: @Composable () -> Unit = {
        Box(
            Modifier
                .border(BorderStroke(1.dp, Color.Gray), RoundedCornerShape(50))
                .background(Colors.white)
        ) {
            // The padding sits inside the border, leaving 16dp left and right and 8dp above and
            // below the text.
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // Copying the subtitle style changes only its weight to bold.
                Text(
                    text = Localisation.Preferences.cancel.localised,
                    color = Color.Black,
                    style = Typography.subtitle.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}
