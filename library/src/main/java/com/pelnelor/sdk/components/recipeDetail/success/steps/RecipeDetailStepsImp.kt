/*
 * Renders a recipe's steps as a numbered, tappable list under a localised heading. Which row is
 * highlighted is held only in local remembered state, so it resets when this composable leaves
 * composition and is not passed back through the parameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** The numbered steps; a tapped step is highlighted as the one in progress. */
class RecipeDetailStepsImp : RecipeDetailSteps {
    @Composable
    override fun Content(params: RecipeDetailStepsParamters) {
        // Starts at 0, so the first step is highlighted before any tap. With an empty steps list
        // no row matches, so nothing is highlighted.
        var activeStep by remember { mutableStateOf(0) }
        Column(Modifier.fillMaxWidth().padding(Dimension.mPadding)) {
            Text(I18n.string("recipe_steps", miamStrings?.com_pelnelor_recipe_steps).localised, style = Typography.subtitleBold)
            params.steps.forEachIndexed { index, step ->
                Row(
                    Modifier.fillMaxWidth().clickable { activeStep = index }
                        .background(if (index == activeStep) Colors.backgroundSecondary else Colors.white)
                        .padding(vertical = Dimension.sPadding)
                ) {
                    // Numbers are shown 1-based: index 0 shows "1" and index 2 shows "3".
                    Text("${index + 1}", Modifier.padding(end = Dimension.mPadding), style = Typography.bodyBold, color = Colors.primary)
                    // A step with no attributes or no description shows an empty line instead of
                    // failing.
                    Text(step.attributes?.stepDescription.orEmpty(), style = Typography.body)
                }
            }
        }
    }
}
