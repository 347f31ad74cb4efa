/*
 * Renders a diet preferences block with a localised title and subtitle above a white card that
 * holds one checkbox row per diet tag. The rows are built from params.dietsTag and keep no state
 * of their own: each checkbox shows the entry's isChecked value, and a tap calls
 * params.togglePreference with the entry's tag id. So the owner of params must update dietsTag
 * after a toggle for the checkbox to change.
 */
package com.pelnelor.sdk.components.preferences.success.dietSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.RoundedCheckbox

/**
 * Stateless implementation of PreferencesDietSection whose output depends only on the parameters
 * passed to Content.
 */
class PreferencesDietSectionImp :
    PreferencesDietSection {
    @Composable
    override fun Content(params: PreferencesDietSectionParameters) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = Localisation.Preferences.dietTitle.localised,
                modifier = Modifier.padding(bottom = 4.dp),
                style = Typography.bodyBold,
            )
            Text(
                text = Localisation.Preferences.dietSubtitle.localised,
                style = Typography.bodySmall,
            )

            Spacer(Modifier.height(16.dp))

            // Only the top corners are rounded (25.dp), so the card's bottom edge stays square.
            Column(
                modifier = Modifier.background(
                    color = Colors.white,
                    shape = RoundedCornerShape(topEnd = 25.dp, topStart = 25.dp),
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows appear in the list's order; an empty dietsTag leaves the white card with no
                // rows.
                params.dietsTag.forEach {
                    // Tapping anywhere on the row toggles the same tag id as the checkbox, so the
                    // whole row acts as a larger touch target.
                    Clickable(
                        onClick = {
                            params.togglePreference(it.tag.id)
                        },
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier.padding(vertical = 14.dp, horizontal = 18.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                RoundedCheckbox(checked = it.isChecked, onClick = {
                                    params.togglePreference(it.tag.id)
                                })
                                // If attributes or name is null, the label is skipped but the
                                // checkbox is still drawn and can still be toggled.
                                it.tag.attributes?.name?.let { name ->
                                    Text(
                                        text = name,
                                        modifier = Modifier.padding(start = 20.dp),
                                        style = Typography.body,
                                    )
                                }
                            }
                            // A divider follows every row, including the last one.
                            Divider()
                        }
                    }
                }
            }
        }
    }
}
