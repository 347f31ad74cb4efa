/*
 * Draws a white, full-width top bar holding a back arrow that wraps the caller's previous
 * callback, plus an optional sponsor logo loaded by Coil from the given string. Vertical centering
 * keeps the arrow and the logo aligned.
 */
package com.pelnelor.sdk.components.sponsorDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import androidx.compose.foundation.Image

@Composable
fun SponsorDetailTopBar(
    previous: () -> Unit,
    sponsorLogo: String?,
) {
    // With SpaceBetween, the arrow sits at the start and the logo at the end; when the logo is
    // absent, only the arrow is laid out, at the start.
    Row(
        modifier = Modifier
            .background(Colors.white)
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Clickable(
            previous,
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
            )
        }

        // A null sponsorLogo skips the image entirely, so no space is reserved for it.
        sponsorLogo?.let {
            // heightIn caps the logo at 96dp, and ContentScale.Inside scales a larger image down
            // to fit without ever enlarging a smaller one.
            Image(
                painter = rememberImagePainter(
                    data = it,
                ),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(
                        min = 0.dp,
                        max = 96.dp,
                    ),
                contentScale = ContentScale.Inside,
            )
        }
    }
}
