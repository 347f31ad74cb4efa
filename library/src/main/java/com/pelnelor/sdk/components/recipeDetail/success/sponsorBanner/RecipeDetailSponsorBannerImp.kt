/*
 * Renders a recipe-detail sponsor banner in Compose. It shows a padded row of localised
 * promotional text with a tappable link, the sponsor's logo when attributes are present, and a
 * divider below. All data comes from the parameters. Tapping the link passes the sponsor to the
 * supplied callback, so what happens next is left to the caller.
 */
package com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class RecipeDetailSponsorBannerImp : RecipeDetailSponsorBanner {

    @Composable
    override fun Content(params: RecipeDetailSponsorBannerParameters) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // At 70% of the row width, this column leaves the remaining 30% for the logo, and
                // SpaceBetween pushes the logo against the right edge.
                Column(
                    Modifier
                        .fillMaxWidth(0.7f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = Localisation.SponsorBanner.sponsorBannerSpeach.localised, style = Typography.body)
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = Localisation.SponsorBanner.sponsorBannerMoreInfo.localised,
                        modifier = Modifier.clickable {
                            // Hands back the same sponsor whose banner is displayed, so the
                            // callback receives exactly what the user saw.
                            params.openSponsorDetail.invoke(params.sponsor)
                        },
                        color = Colors.primary,
                        style = Typography.link
                    )
                }

                // With null attributes no image is emitted and the right side stays empty.
                // Otherwise the logo is capped at 96dp tall, and ContentScale.Inside shrinks a
                // larger image but never enlarges a smaller one.
                params.sponsor.attributes?.let { attr ->
                    AsyncImage(
                        model = attr.logoUrl,
                        contentDescription = null,
                        modifier = Modifier.heightIn(min = 0.dp, max = 96.dp),
                        contentScale = ContentScale.Inside
                    )
                }
            }
            // Sits outside the row's 16dp padding, so it spans the full width beneath the banner.
            Divider()
        }
    }
}
