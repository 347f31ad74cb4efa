/*
 * Renders the cooking-equipment preferences section in Compose: a title, a subtitle, a 16dp gap,
 * then a white card listing each equipment tag as a tappable row with a checkbox and its name. The
 * section keeps no state of its own. Each row's checked look comes from the params, and taps only
 * report the tag id back through togglePreference, so the caller must supply updated params for a
 * change to show.
 */
package com.pelnelor.sdk.components.preferences.success.equipmentSection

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

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.RoundedCheckbox

/**
 * Stateless implementation of PreferencesEquipmentSection; every render is driven entirely by the
 * params passed to Content.
 */
class PreferencesEquipmentSectionImp : PreferencesEquipmentSection {

    @Composable
    override fun Content(
        params: PreferencesEquipmentSectionParameters
    ) {
        Column(
            modifier = Modifier,
        ) {
            Text(
                text = Localisation.Preferences.cookingEquipmentTitle.localised,
                modifier = Modifier.padding(bottom = 4.dp),
                style = Typography.bodyBold
            )
            Text(
                text = Localisation.Preferences.cookingEquipmentSubtitle.localised,
                style = Typography.bodySmall
            )
            Spacer(
                Modifier.height(16.dp)
            )
            // Only the top corners are rounded (25dp); the bottom corners stay square.
            Column(
                Modifier
                    .background(
                        color = Colors.white,
                        shape = RoundedCornerShape(
                            topStart = 25.dp,
                            topEnd = 25.dp
                        )
                    )
            ) {
                // One row is drawn per tag, in list order; an empty list leaves the card with no
                // rows.
                params.equipmentsTag.forEach { equipmentTag ->
                    Clickable(
                        onClick = { params.togglePreference(equipmentTag.tag.id) }
                    ) {
                        Column {
                            Row(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 18.dp,
                                        vertical = 14.dp
                                    ),
                            ) {
                                // Nothing is flipped locally; the checkbox only changes when the
                                // caller passes a new isChecked for this tag.
                                RoundedCheckbox(
                                    equipmentTag.isChecked,
                                    onClick = { params.togglePreference(equipmentTag.tag.id) }
                                )
                                // If attributes or name is null, the row shows the checkbox alone.
                                equipmentTag.tag.attributes?.name?.let {
                                    Text(
                                        text = it,
                                        modifier = Modifier.padding(start = 20.dp),
                                        style = Typography.body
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
