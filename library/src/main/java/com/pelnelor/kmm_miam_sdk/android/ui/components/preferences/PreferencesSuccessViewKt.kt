/*
 * Draws the header of the preferences screen. When a header template is set, it alone renders the
 * header and receives the close callback. Otherwise a default layout is drawn: a back-arrow
 * button, the bold preferences title, and a divider below them.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferences.customization.PreferencesText

/**
 * closePref is the only input; in the default layout it runs when the arrow is tapped, while a
 * custom template decides for itself when to call it.
 */
@Composable
fun PreferencesHeader(closePref: () -> Unit) {
    // A custom header template, when set, replaces the default layout
    val preferencesHeaderTemplate = Template.preferencesHeaderTemplate
    // Reading the template into a local value lets Kotlin smart-cast it to non-null inside this
    // branch.
    if (preferencesHeaderTemplate != null) {
        // Nothing of the default layout is drawn on this path.
        preferencesHeaderTemplate.invoke(closePref)
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row has a fixed height of 60dp, and its arrow and title are centred vertically
            // within it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Tapping the 16dp arrow icon calls closePref.
                Clickable(
                    onClick = { closePref() },
                    content = {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = ""
                        )
                    }
                )
                // Leaves a 16dp gap between the arrow and the title.
                Spacer(modifier = Modifier.width(16.dp))
                // Copying the subtitle style keeps its other attributes and only overrides the
                // weight to bold.
                Text(
                    text = PreferencesText.title,
                    style = Typography.subtitle.copy(
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
            // Because the column stacks its children from the top, the divider sits under the row
            // across the full width.
            Divider(modifier = Modifier.fillMaxWidth())
        }
    }
}
