/*
 * Default header: a one-line title beside a chevron button that calls the supplied toggle. The
 * expanded flag drives both the title's font weight and an animated chevron rotation. The caller
 * owns that state, so the view changes only when a new isExpanded is passed in after toggle runs.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class NotInBasketProductHeaderImp : NotInBasketProductHeader {

    @Composable
    override fun Content(params: NotInBasketProductHeaderParameters) {
        // Animates between 0 and 90 degrees, so the forward arrow turns to point down when
        // expanded and back when collapsed.
        val rotation by animateFloatAsState(
            targetValue = if (params.isExpanded) 90f else 0f,
            label = "Icon rotation state ",
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights of 6 and 1 give the title six sevenths of the row width left after the 16 dp
            // start padding, and the chevron the last seventh.
            Text(
                text = params.title,
                modifier = Modifier.weight(6f),
                fontWeight = if (params.isExpanded) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
            )

            IconButton(
                onClick = { params.toggle() },
                modifier = Modifier
                    .weight(1f)
                    .rotate(rotation),
            ) {
                Icon(
                    painter = rememberVectorPainter(image = Icons.Default.ArrowForward),
                    contentDescription = "Chevron to indicate the state of the page",
                )
            }
        }
    }
}
