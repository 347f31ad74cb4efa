package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.miam_core.model.CheckableTag
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.RoundedCheckbox
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferences.customization.PreferencesText

// Equipment preferences section. Uses the template from the theme when one is set, and
// otherwise lists each equipment tag as a clickable row with a checkbox, a name and a divider.
@Composable
fun EquipmentPreferencesSection(
    equipmentsTag: List<CheckableTag>,
    togglePreference: (String) -> Unit,
) {
    if (Template.equipmentPreferencesSectionTemplate != null) {
        // The property is read again through a safe call because smart casting does not apply to
        // it, so the null check above cannot narrow it.
        Template.equipmentPreferencesSectionTemplate?.let {
            it(equipmentsTag, togglePreference)
        }
        // Returning here keeps the default layout from also rendering under a custom template.
        return
    }

    Column {
        Text(
            text = PreferencesText.equipmentLabel,
            modifier = Modifier.padding(bottom = 4.dp),
            style = Typography.bodyBold,
        )

        Text(
            text = PreferencesText.equipmentSubtitle,
            style = Typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Only the top corners are rounded. An empty tag list leaves this as an empty white
        // column.
        Column(
            modifier = Modifier.background(
                Colors.white,
                RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
            )
        ) {
            equipmentsTag.forEach { equipmentTag ->
                Clickable(onClick = { togglePreference(equipmentTag.tag.id) }) {
                    Column {
                        Row(
                            modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                        ) {
                            RoundedCheckbox(
                                checked = equipmentTag.isChecked,
                                onClick = { togglePreference(equipmentTag.tag.id) },
                            )
                            // Every tag must have attributes. A tag without them throws a
                            // NullPointerException here and stops the whole section from
                            // composing.
                            Text(
                                text = equipmentTag.tag.attributes!!.name,
                                modifier = Modifier.padding(start = 20.dp),
                                style = Typography.body,
                            )
                        }
                        // Each row gets a divider, including the last one.
                        Divider()
                    }
                }
            }
        }
    }
}
