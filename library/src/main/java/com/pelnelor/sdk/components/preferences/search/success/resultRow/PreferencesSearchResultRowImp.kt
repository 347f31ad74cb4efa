/*
 * Renders one search proposal as a full-width, tappable line of text followed by a divider.
 */
package com.pelnelor.sdk.components.preferences.search.success.resultRow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** One proposed ingredient; tapping it picks it. */
class PreferencesSearchResultRowImp : PreferencesSearchResultRow {
    @Composable
    override fun Content(parameters: PreferencesSearchResultRowParameters) {
        // clickable comes before padding, so the whole padded row takes the tap, not just the
        // text.
        Text(
            text = parameters.name,
            style = Typography.body,
            modifier = Modifier.fillMaxWidth().clickable { parameters.select() }.padding(horizontal = 16.dp, vertical = 12.dp)
        )
        // The divider sits outside the clickable area, below each row.
        Divider()
    }
}
