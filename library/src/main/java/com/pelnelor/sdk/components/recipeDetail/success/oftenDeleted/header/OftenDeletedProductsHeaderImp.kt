/*
 * Draws the default collapsible header as one row holding a single-line title and an arrow button.
 * The header keeps no open state of its own. It only reads params.isOpen and reports clicks
 * through params.toggle, so the caller must flip isOpen before the bold title and the arrow
 * rotation can change.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class OftenDeletedProductsHeaderImp : OftenDeletedProductsHeader {

    @Composable
    override fun Content(params: OftenDeletedProductsHeaderParameters) {

        // Animates between 0 and 90 degrees, so the right-pointing arrow turns to point down while
        // the section is open.
        val rotation by animateFloatAsState(
            targetValue = if (params.isOpen) 90f else 0f,
            label = "Icon rotation state "
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // A weight of 6 against the button's 1 gives the title six sevenths of the row width,
            // and a longer title is cut at one line.
            Text(
                text = params.title,
                modifier = Modifier.weight(6f),
                fontWeight = if (params.isOpen) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1
            )

            // The rotate modifier turns the drawn button by the animated angle. A click only calls
            // toggle and changes nothing locally.
            IconButton(
                onClick = {
                    params.toggle()
                },
                modifier = Modifier
                    .weight(1f)
                    .rotate(rotation),
                content = {
                    Icon(
                        Icons.Default.KeyboardArrowRight,
                        contentDescription = ""
                    )
                }
            )
        }
    }
}
