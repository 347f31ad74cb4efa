/*
 * Draws a full-width header row for a collapsible section, with a single-line title and a chevron
 * button. The caller owns the open state and passes it in through the parameters. Pressing the
 * button only calls toggle. When the caller then supplies a new isOpen value, recomposition
 * switches the title's weight and animates the chevron's rotation.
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

/**
 * Impl of the [UnavailableProductsHeader] component.
 */
class UnavailableProductsHeaderImp : UnavailableProductsHeader {
    @Composable
    override fun Content(params: UnavailableProductsHeaderParameters) {
        // Rotates the toggle icon when the section is open.
        val rotation by animateFloatAsState(
            targetValue = if (params.isOpen) 90F else 0F,
            label = "Icon rotation state ",
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weights 6 and 1 split the row's width, after its 16dp start padding, so the
            // title gets six sevenths and the button one seventh. Text that does not fit is cut to
            // one line.
            Text(
                text = params.title,
                modifier = Modifier.weight(6f),
                fontWeight = if (params.isOpen) {
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                },
                maxLines = 1,
            )

            // Rotation moves between 0 and 90 degrees, so the right-pointing arrow points down
            // while the section is open.
            IconButton(
                onClick = { params.toggle() },
                modifier = Modifier.weight(1f).rotate(rotation),
            ) {
                Icon(
                    Icons.Filled.KeyboardArrowRight,
                    contentDescription = "chevron",
                )
            }
        }
    }
}
