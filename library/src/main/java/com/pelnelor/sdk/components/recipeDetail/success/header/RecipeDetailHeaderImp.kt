/*
 * Lays out one row from RecipeDetailHeaderParameters. The button passes taps to closeDialogue, and
 * the title beside it is cut to a single line.
 */
package com.pelnelor.sdk.components.recipeDetail.success.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** A close button and the recipe title over the top of the detail. */
class RecipeDetailHeaderImp : RecipeDetailHeader {
    @Composable
    override fun Content(parameters: RecipeDetailHeaderParameters) {
        Row(Modifier.fillMaxWidth().padding(Dimension.mPadding), verticalAlignment = Alignment.CenterVertically) {
            // The background goes on the button's own modifier, so the white circle wraps the
            // button's size.
            TextButton(onClick = parameters.closeDialogue, modifier = Modifier.background(Colors.white, CircleShape)) {
                Text("✕", style = Typography.subtitleBold, color = Colors.primary)
            }
            // The title has no weight, so it is measured in the width the button leaves and ends
            // with an ellipsis once it reaches the end of the row.
            Text(
                parameters.title, Modifier.padding(start = Dimension.mPadding), style = Typography.subtitleBold,
                color = Colors.black, maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
}
