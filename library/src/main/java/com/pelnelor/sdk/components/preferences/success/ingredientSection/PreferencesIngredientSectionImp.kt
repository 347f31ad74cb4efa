/*
 * Renders a tastes preference section: a localised title and subtitle, then a wrapping row of
 * pill-shaped tag chips followed by a "+" entry. Each chip is drawn from one entry of
 * params.ingredientsTag, and its look depends only on that entry's isChecked flag. Tapping a chip
 * hands its tag id to params.togglePreference. The component keeps no state of its own, so a chip
 * changes look only when the caller passes updated params and the view recomposes.
 */
package com.pelnelor.sdk.components.preferences.success.ingredientSection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow

class PreferencesIngredientSectionImp : PreferencesIngredientSection {
    @Composable
    override fun Content(params: PreferencesIngredientSectionParameters) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = Localisation.Preferences.tastesTitle.localised,
                style = Typography.bodyBold,
                modifier = Modifier.padding(bottom = 4.dp))
            Text(text = Localisation.Preferences.tastesSubtitle.localised, style = Typography.bodySmall)

            Spacer(modifier = Modifier.height(16.dp))

            // FlowRow wraps chips onto new lines when the width runs out, with 8dp between lines
            // and 4dp between chips on the same line.
            FlowRow(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                params.ingredientsTag.forEach { sdkTagWithCheck ->
                    Clickable(onClick = { params.togglePreference(sdkTagWithCheck.tag.id) }) {
                        // RoundedCornerShape(50) rounds corners by 50 percent of the size, giving
                        // a pill. The clip comes before the background so the fill stays inside
                        // the rounded border.
                        Box(
                            modifier = Modifier
                                .border(
                                    BorderStroke(1.dp, if (sdkTagWithCheck.isChecked) Colors.primary else Color.Gray),
                                    RoundedCornerShape(50)
                                )
                                .clip(RoundedCornerShape(50))
                                .background(color = if (sdkTagWithCheck.isChecked) Colors.primary else Colors.white)
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp, vertical = 11.dp)
                            ) {
                                // If attributes or name is null, no text is drawn, and the chip
                                // shows only its padding and, when checked, the check icon.
                                sdkTagWithCheck.tag.attributes?.name?.also {
                                    // Checked chips show white text on the primary fill, and
                                    // unchecked chips show gray text on white.
                                    Text(text = it, color = if (sdkTagWithCheck.isChecked) Colors.white else Color.Gray)
                                }

                                // The 4dp gap and the check icon appear only on checked chips. The
                                // null contentDescription gives the icon no spoken label.
                                if (sdkTagWithCheck.isChecked) {
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Image(
                                        painter = painterResource(MiamImage.check),
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        colorFilter = ColorFilter.tint(Colors.white)
                                    )
                                }
                            }
                        }
                    }
                }

                // This entry sits inside the FlowRow after the loop, so it always comes last and
                // wraps with the chips. Its "+" text is not localised and it has no border.
                Clickable(
                    onClick = params.goToSearch,
                ) {
                    Text(
                        text = "+"
                    )
                }
            }
        }
    }
}
