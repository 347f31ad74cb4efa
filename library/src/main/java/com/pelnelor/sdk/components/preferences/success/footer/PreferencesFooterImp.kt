/*
 * Draws the bottom bar of a preferences screen with two actions: a bold text link that calls
 * closePref and a pill-shaped primary button that calls applyPref. The button label is a localised
 * string built from recipesFound. Everything shown comes from the parameters object, and no state
 * is kept here, so each recomposition rebuilds the row from params.
 */
package com.pelnelor.sdk.components.preferences.success.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

class PreferencesFooterImp : PreferencesFooter {
    @Composable
    override fun Content(params: PreferencesFooterParameters) {
        // White bar 60dp tall with only the top corners rounded at 40dp. SpaceEvenly gives the two
        // actions equal gaps around them.
        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(
                    Colors.white,
                    shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The lambda defers the call, so closePref runs only on click and not during
            // composition.
            Clickable(
                onClick = { params.closePref() }
            ) {
                Text(
                    text = Localisation.Catalog.backAndSee.localised,
                    style = Typography.subtitle.copy(Colors.primary, fontWeight = FontWeight.Bold)
                )
            }
            Clickable(onClick = { params.applyPref() }) {
                // RoundedCornerShape(50) means 50 percent of the size, which gives fully round
                // ends. Clip comes before background so the fill follows the pill, and the border
                // repeats the same shape in the same colour.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Colors.primary)
                        .border(BorderStroke(1.dp, Colors.primary), RoundedCornerShape(50)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        // The label is rebuilt from recipesFound on each recomposition, so the
                        // count shown always matches the parameter passed in.
                        Text(
                            text = Localisation.Catalog.showResults(params.recipesFound).localised,
                            color = Colors.white,
                            style = Typography.subtitle.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}
