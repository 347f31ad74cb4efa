/*
 * Renders the top bar of the recipe details sheet: a close control, a recipe icon, and then either
 * the recipe title or an empty spacer. The caller passes the current scroll offset as scrollState,
 * and each recomposition uses it to pick which of the two is shown. closeDialogue is called when
 * the close control is tapped.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle

/**
 * Header of the recipe details sheet.
 *
 * @param closeDialogue Lambda to close the recipe details sheet.
 */
@Composable
fun RecipeDetailsHeader(
    title: String,
    scrollState: Int,
    closeDialogue: () -> Unit
) {
    // The positional arguments are the modifier, the horizontal arrangement and the vertical
    // alignment, in that order.
    Row(
        RecipeDetailsStyle.headerMainContainer,
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        // A tap anywhere on this wrapper calls closeDialogue to dismiss the sheet.
        Clickable(onClick = { closeDialogue() }) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Image(
            painter = painterResource(RecipeDetailsImage.recipeIcon),
            contentDescription = null,
            modifier = RecipeDetailsStyle.headerRecipeIconModifier
        )

        // The title only shows once the content is scrolled past 900
        if (scrollState > 900) {
            // weight(1F) gives the title all the width left after the two icons, and one line with
            // an ellipsis cuts off long titles.
            Text(
                title,
                Modifier.weight(1F),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.bodyBold
            )
        } else {
            // The spacer takes the same weighted width, so the icons keep their places when the
            // title is hidden.
            Spacer(Modifier.weight(1F))
        }
    }
}

@Preview
@Composable
fun RecipeDetailsHeaderPreviewWithoutTitle() {
    Box(Modifier.background(Color.White)) {
        // An offset of 0 is not above 900, so this preview shows the spacer branch, and the
        // trailing lambda stands in for closeDialogue.
        RecipeDetailsHeader(
            "Welsh royal à la 3 Monts sur 2 moyennement longues lignes",
            0,
        ) {}
    }
}

@Preview
@Composable
fun RecipeDetailsHeaderPreviewWithTitle() {
    Box(Modifier.background(Color.White)) {
        // 901 is the smallest integer above 900, so this preview shows the title, cut off by the
        // ellipsis.
        RecipeDetailsHeader(
            "Welsh royal à la 3 Monts sur 2 moyennement longues lignes",
            901
        ) {}
    }
}
