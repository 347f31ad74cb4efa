package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelnelor.core.sdk.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

// Footer of the preferences view: a close button and an apply button showing the count of
// recipes found, or the custom footer template when one is set.
@Composable
fun PreferencesFooter(closePref: () -> Unit, applyPref: () -> Unit, recipesFound: Int) {

    // When a footer template is set, it replaces the whole default footer. It gets the same two
    // callbacks and the recipe count.
    Template.preferencesFooterTemplate?.let { template ->
        template.invoke(closePref, applyPref, recipesFound)
    } ?: run {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(
                    color = Colors.white,
                    shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button calls closePref, though its label is the reset-preferences text.
            Clickable(onClick = { closePref() }) {
                Text(text = Localisation.Catalog.resetPreferencesBtn.localised,
                    color = Colors.textBlack,
                    style = Typography.subtitle.copy(fontWeight = FontWeight.Bold))
            }
            Clickable(onClick = { applyPref() }) {
                // RoundedCornerShape(50) means 50 percent, so the corner radius is half the height
                // and the button is a pill (for example, 40dp tall gives 20dp corners). The clip,
                // background and border all use the same shape so they line up.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Colors.primary)
                        .border(
                            border = BorderStroke(1.dp, Colors.primary),
                            shape = RoundedCornerShape(50)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // recipesFound is passed as is, so a count of zero still shows the button
                        // with its localised text.
                        Text(text = Localisation.Catalog.showResults(recipesFound).localised,
                            color = Colors.white,
                            style = Typography.subtitle.copy(fontWeight = FontWeight.Bold))
                    }

                }
            }
        }
    }
}
