/*
 * Draws one row with the primary-tinted alert drawable left of the caller's text, both centred
 * vertically; the icon has no content description, so accessibility services read only the text.
 */
package com.pelnelor.sdk.components.mealPlanner.form.success

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** An info line: alert icon and text. */
@Composable
fun InfoProvider(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.mealzalert), contentDescription = null, tint = Colors.primary)
        // The 8 dp start padding on the text sets the gap after the icon.
        Text(text, Modifier.padding(start = 8.dp), style = Typography.bodySmall)
    }
}
