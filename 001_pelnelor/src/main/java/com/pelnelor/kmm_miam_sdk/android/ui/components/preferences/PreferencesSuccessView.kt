package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.counter.Counter
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferences.customization.PreferencesText

@Composable
fun GuestPreferencesSection(guests: Int?, guestChanged: (Int) -> Unit) {
    val templateContent = Template.guestPreferencesSectionTemplate
    // A configured template replaces the whole default row and gets the same nullable count and
    // callback, so the 1..99 limits below do not apply to it.
    if (templateContent != null) {
        templateContent(guests, guestChanged)
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = PreferencesText.guestLabel,
                style = Typography.bodyBold
            )
            // The default counter keeps guests between 1 and 99; a null count is handed over
            // unchanged.
            Counter(
                initialValue = guests,
                isDisable = false,
                onValueChange = { guestChanged(it) },
                minValue = 1,
                maxValue = 99
            )
        }
    }
}
