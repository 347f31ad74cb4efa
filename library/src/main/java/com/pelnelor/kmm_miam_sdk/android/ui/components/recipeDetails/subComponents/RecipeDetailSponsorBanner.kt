/*
 * Shows a sponsor banner on the recipe detail screen. A public entry point picks either a template
 * registered in Template or the built-in layout, and passes both the same sponsor and the callback
 * that opens the sponsor's detail. The built-in layout places a localised pitch and a tappable
 * call-to-action on the left. When the sponsor carries attributes, it also shows the sponsor's
 * logo, loaded from a URL, at the far end of the row. A preview renders the entry point with a
 * fake sponsor.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.Sponsor
import com.pelnelor.core.model.fake.SponsorFakeFactory
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * Entry point for callers. Going through it rather than the default layout directly lets a
 * registered template take effect.
 */
@Composable
fun RecipeDetailSponsorBanner(
    sponsor: Sponsor,
    openSponsorDetail: (Sponsor) -> Unit,
) {
    val template = Template.recipeDetailSponsorBannerTemplate
    // A registered template replaces the whole default banner and receives the same sponsor and
    // callback.
    if (template == null) {
        MiamRecipeDetailSponsorBanner(
            sponsor = sponsor,
            openSponsorDetail = openSponsorDetail
        )
    } else {
        template(sponsor, openSponsorDetail)
    }
}

/**
 * Default layout. openSponsorDetail is invoked only from the call-to-action text, never from the
 * rest of the banner, and always with the sponsor passed in here.
 */
@Composable
fun MiamRecipeDetailSponsorBanner(
    sponsor: Sponsor,
    openSponsorDetail: (Sponsor) -> Unit,
) {
    // The background is applied before the padding, so the white fill also covers the 16dp inset.
    // SpaceBetween pushes the logo to the far end of the row.
    Row(
        modifier = Modifier
            .background(Colors.white)
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Takes 70% of the row's width inside the padding, leaving the rest for the logo; a 320dp
        // content width gives the text 224dp.
        Column(
            modifier = Modifier.fillMaxWidth(0.7f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = Localisation.SponsorBanner.sponsorBannerSpeach.localised,
                style = Typography.body
            )
            Spacer(Modifier.size(4.dp))
            Clickable(onClick = { openSponsorDetail(sponsor) }) {
                Text(
                    text = Localisation.SponsorBanner.sponsorBannerCta.localised,
                    style = Typography.link
                )
            }
        }
        // The logo is drawn only when attributes is non-null. Otherwise the row shows the text
        // column alone.
        sponsor.attributes?.let {
            // Inside scales the logo down to fit but never enlarges it, and its height stays at or
            // below 96dp.
            Image(
                painter = rememberImagePainter(data = it.logoUrl),
                contentDescription = null,
                modifier = Modifier
                        .heightIn(0.dp, 96.dp),
                contentScale = ContentScale.Inside
            )
        }

    }
}

/**
 * Goes through the template-aware entry point, so a registered template would be previewed instead
 * of the default layout.
 */
@Preview
@Composable
fun RecipeDetailContentPreview() {
    RecipeDetailSponsorBanner(
        sponsor = SponsorFakeFactory.create(),
        openSponsorDetail = {},
    )
}
