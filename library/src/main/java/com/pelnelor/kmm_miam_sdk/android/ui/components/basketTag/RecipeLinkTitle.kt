/*
 * Composable wrapper that shows a recipe's title as underlined link text in the dialog's
 * recipe-link color, with space below it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagColor

class RecipeLinkTitle(private val recipe: Recipe) {
    @Composable
    operator fun invoke() {
        Text(
            text = recipe.attributes!!.title,
            modifier = Modifier.padding(bottom = 16.dp),
            color = BasketTagColor.tagDialogRecipeLink,
            style = Typography.link.copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
