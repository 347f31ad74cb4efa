/*
 * Default title rendering: draws the title in bold subtitle style, with an optional subtitle below
 * it, both black inside an 8dp padded column.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage.success.title

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Internal, so outside code swaps in its own view by implementing RecipesPageSuccessTitle.
 */
internal class RecipesPageSuccessTitleImp : RecipesPageSuccessTitle {
    @Composable
    override fun Content(params: RecipesPageSuccessTitleParameters) {
        val title = params.title
        val subtitle = params.subtitle

        Column(
            modifier = Modifier.padding(8.dp),
        ) {
            Text(
                text = title,
                color = Colors.black,
                style = Typography.subtitleBold,
            )
            // When subtitle is null, only the title line is drawn. Otherwise 4dp of top padding
            // separates the subtitle from the title.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Colors.black,
                )
            }
        }
    }
}
