/*
 * Draws the top bar of the basket preview: a back button that calls the given previous callback,
 * then the added-recipe title. Icon, text and layout values come from the shared
 * BasketPreviewImage, BasketPreviewText and BasketPreviewStyle objects, read each time the row
 * composes.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.subcomponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewText

@Composable
fun BasketPreviewHeader(goToDetail: () -> Unit, previous: () -> Unit) {
    Row(
        modifier = BasketPreviewStyle.headerRowModifier,
        verticalAlignment = BasketPreviewStyle.headerRowVerticalAlignment
    ) {
        // Tapping only invokes previous; any navigation is up to the caller.
        IconButton(
            onClick = { previous() },
            modifier = BasketPreviewStyle.headerPreviousButton
        ) {
            // The painter is looked up from BasketPreviewImage when the row composes, so an
            // override assigned beforehand replaces the default icon.
            Image(
                painter = painterResource(BasketPreviewImage.previous),
                contentDescription = "previous"
            )
        }

        // Weight 1f makes the title fill whatever row width the button leaves free.
        Text(
            text = BasketPreviewText.addedRecipe,
            modifier = Modifier.weight(weight = 1f),
            color = Colors.primary,
            style = Typography.bodyBold
        )
    }
}

@Composable
@Preview
fun BasketPreviewHeaderPreview() {
    // Renders the header in the IDE preview with no-op callbacks.
    BasketPreviewHeader(
        goToDetail = {},
        previous = {}
    )
}
