/*
 * Draws the default top bar as a white, full-width row with a back caret at the start and, when
 * present, the sponsor logo at the end. Tapping the caret calls the onPrevious callback from the
 * parameters, and Coil loads the logo asynchronously. SpaceBetween pushes the two children to
 * opposite edges.
 */
package com.pelnelor.sdk.components.sponsorDetail.success.topBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import androidx.compose.foundation.layout.Row

class SponsorDetailTopBarImp : SponsorDetailTopBar {
    /**
     * The caret's 40dp box includes its end padding, and clickable comes after that padding, so
     * the tap area is narrower than 40dp.
     */
    @Composable
    override fun Content(params: SponsorDetailTopBarParameters) {
        // Background is applied before padding, so the 8dp inset is painted white too.
        Row(
            modifier = Modifier
                .background(Colors.white)
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Caret rotated to point backwards, used as the "previous" button
            Image(
                painter = painterResource(MiamImage.toggleCaret),
                contentDescription = null,
                modifier =
                Modifier
                    .size(40.dp)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = Dimension.mPadding,
                        bottom = 0.dp
                    )
                    .rotate(180f)
                    .clickable { params.onPrevious() },
            )
            // A null sponsorLogo draws nothing, leaving the caret alone at the start of the row.
            params.sponsorLogo?.let {
                // Height is capped at 96dp, and ContentScale.Inside only shrinks a larger logo,
                // never enlarging a small one.
                AsyncImage(
                    model = it,
                    contentDescription = "Sponsor Logo",
                    modifier = Modifier.heightIn(0.dp, 96.dp),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }

}
