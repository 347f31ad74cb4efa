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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.miam_core.model.CheckableTag
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.RoundedCheckbox
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferences.customization.PreferencesText

@Composable
internal fun DietPreferencesSection(
    dietsTag: List<CheckableTag>,
    togglePreference: (tagId: String) -> Unit
) {
    // A custom template, when set, replaces the default layout
    if (Template.dietPreferencesSectionTemplate != null) {
        // The template gets the full tag list and the same toggle callback, and the default layout
        // below is not drawn.
        Template.dietPreferencesSectionTemplate?.let { template ->
            template(dietsTag, togglePreference)
        }
    } else {
        Column {
            Text(
                text = PreferencesText.dietLabel,
                modifier = Modifier.padding(bottom = 4.dp),
                style = Typography.bodyBold
            )
            Text(
                text = PreferencesText.dietSubtitle,
                style = Typography.bodySmall
            )

            Spacer(Modifier.height(16.dp))

            // Only the top corners are rounded.
            Column(
                modifier = Modifier.background(
                    color = Colors.white,
                    shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
                )
            ) {
                // One row per tag, in list order. An empty list leaves the headers above an empty
                // white block.
                dietsTag.forEach { tag ->
                    Clickable(onClick = { togglePreference(tag.tag.id) }) {
                        Column {
                            Row(
                                modifier = Modifier.padding(
                                    vertical = 14.dp,
                                    horizontal = 18.dp
                                ),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The checkbox and the surrounding row both call togglePreference
                                // with the same id. The checked state comes only from
                                // tag.isChecked, so a tap shows only once the caller passes in an
                                // updated list.
                                RoundedCheckbox(
                                    tag.isChecked,
                                    { togglePreference(tag.tag.id) }
                                )

                                // Every tag must carry attributes; a tag whose attributes are null
                                // throws here and breaks the whole section.
                                Text(
                                    text = tag.tag.attributes!!.name,
                                    modifier = Modifier.padding(start = 20.dp),
                                    style = Typography.body
                                )
                            }

                            // A divider follows every row, including the last.
                            Divider()
                        }
                    }
                }
            }
        }
    }
}
