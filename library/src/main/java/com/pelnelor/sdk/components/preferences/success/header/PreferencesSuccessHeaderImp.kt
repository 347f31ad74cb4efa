/*
 * Draws a 60 dp header row with a close icon and the localised preferences title, followed by a
 * full-width divider. Tapping the icon calls params.close(); nothing else from params is read
 * here.
 */
package com.pelnelor.sdk.components.preferences.success.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * Both the config and its builder use this view by default when no other view is supplied.
 */
class PreferencesSuccessHeaderImp : PreferencesSuccessHeader {

    @Composable
    override fun Content(params: PreferencesSuccessHeaderParameters) {

        // Stacks the fixed-height row above the divider, aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the icon is wrapped as clickable, so tapping the title does not close the
                // header.
                Clickable(
                    onClick = { params.close() }
                ) {
                    CloseWhite()
                }

                // A 16 dp gap separates the close icon from the title.
                Spacer(Modifier.width(16.dp))
                // The title is read from localisation during composition and drawn in the bold
                // subtitle style.
                Text(
                    text = Localisation.Preferences.title.localised,
                    style = Typography.subtitle.copy(fontWeight = FontWeight.Bold),
                )
            }
            // Spans the full width below the row, marking the bottom edge of the header.
            Divider(modifier = Modifier.fillMaxWidth())
        }

    }
}

/** The close icon of the (white) header. */
@Composable
private fun CloseWhite() {
    // The content description is a fixed, non-localised string that accessibility services read.
    Image(painterResource(MiamImage.close), contentDescription = "close")
}
