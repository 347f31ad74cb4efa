/*
 * Draws a circular elevated surface and, only when the parameters report a nonzero active-filter
 * count, overlays a 20dp red circle at the top-end corner showing that count in white.
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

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
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

// Filter button with a red badge showing the number of active filters
private class ActiveFilterBadge(
    private val params: CatalogSuccessToolbarParameters
) {

    @Composable
    operator fun invoke() {
        Box {
            // Box stacks its children, so the badge drawn after this surface lands on top of it.
            Surface(
                modifier = Modifier.padding(horizontal = 10.dp),
                shape = CircleShape,
                elevation = 8.dp
            ) {}
            // Any nonzero value shows the badge, negative ones included; a count of 0 leaves only
            // the bare surface.
            if (params.getActiveFilterCount() != 0) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(Color.Red)
                        .align(Alignment.TopEnd)
                ) {
                    // The count is read from the parameters a second time here rather than reused
                    // from the check above.
                    Text(
                        text = "${params.getActiveFilterCount()}",
                        modifier = Modifier.align(Alignment.Center),
                        color = Colors.white
                    )
                }
            }
        }
    }
}
