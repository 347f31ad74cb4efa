/*
 * Draws the basket preview footer with two actions: one removes the recipe and closes, the other
 * only closes. A template set on Template replaces the built-in layout and receives both
 * callbacks; otherwise two equal-width clickable rows of text are drawn side by side.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.subcomponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewText
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle

@Composable
fun BasketPreviewFooter(removeRecipeAndClose: () -> Unit, close: () -> Unit) {

    // When a footer template is set, it gets wrappers that forward to the two callbacks, and the
    // default row below is skipped.
    Template.basketPreviewLineFooterTemplate?.let { footer ->
        footer({ removeRecipeAndClose() }, { close() })
    } ?: run {
        Row(
            modifier = RecipeDetailsStyle.footerMainContainer,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            // Both buttons use weight 1f, so they split the outer row's width into equal halves.
            Row(
                modifier = BasketPreviewStyle.footerRemoveButton
                    .weight(1f)
                    .clickable {
                        // The caller's callback is the only effect of a tap, since this footer
                        // keeps no state of its own.
                        removeRecipeAndClose()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = BasketPreviewText.removeRecipe,
                    color = BasketPreviewColor.removeButtonTextColor,
                    style = Typography.button
                )
            }

            Row(
                modifier = BasketPreviewStyle.footerContinueButton
                    .weight(1f)
                    .clickable {
                        close()
                    },
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = BasketPreviewText.continueShopping,
                    color = BasketPreviewColor.continueButtonTextColor,
                    style = Typography.button
                )
            }

        }
    }
}

@Preview
@Composable
fun BasketPreviewFooterPreview() {
    // The callbacks do nothing, so taps in the preview have no effect; whether the template or the
    // default layout appears depends on Template when the preview runs.
    BasketPreviewFooter({}, {})
}
