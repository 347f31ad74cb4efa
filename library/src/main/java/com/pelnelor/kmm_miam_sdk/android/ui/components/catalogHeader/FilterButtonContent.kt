/*
 * Draws a filter icon inside an elevated circular surface. When the supplied callback returns a
 * non-zero count, it lays a small red circle with that count over the top-right corner.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalogHeader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

// Filter icon with a red badge showing the number of active filters, if any
@Composable
fun FilterButtonContent(getActiveFilterCount: () -> Int) {
    // Children default to TopStart, and the badge overrides this with its own align modifier.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
            shape = CircleShape,
            elevation = 8.dp
        ) {
            Image(
                painterResource(R.drawable.ic_filter),
                contentDescription = "filter icon",
            )
        }

        // The callback is called here and again for the text, so it is read twice per composition,
        // and a negative count also shows the badge.
        if (getActiveFilterCount() != 0) {
            // The badge is aligned TopEnd within the outer Box so it overlaps the icon's corner,
            // and the 20dp size with the clip makes it a circle.
            Box(contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(Color.Red)
                    .align(Alignment.TopEnd)) {
                Text(
                    text = getActiveFilterCount().toString(),
                    color = Colors.white,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
