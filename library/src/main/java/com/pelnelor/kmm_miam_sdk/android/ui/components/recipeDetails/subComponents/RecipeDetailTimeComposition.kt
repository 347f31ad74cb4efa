/*
 * Lists up to three recipe times in one column, each as a grey line made of a localised label and
 * the time in whole minutes.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import kotlin.time.Duration

/** The preparation, cooking and resting times, each left out when null or zero. */
@Composable
fun RecipeDetailTimeComposition(preparationTime: Duration?, cookingTime: Duration?, restingTime: Duration?) {
    Column {
        // The order is fixed: preparation, cooking, resting. Minutes are truncated, so 90 seconds
        // shows as "1 min", and 45 seconds, which is not zero, still shows as "0 min".
        listOf(
            I18n.string("recipe_preparation_time", miamStrings?.com_pelnelor_recipe_preparation_time) to preparationTime,
            I18n.string("recipe_cook_time", miamStrings?.com_pelnelor_recipe_cook_time) to cookingTime,
            I18n.string("recipe_resting_time", miamStrings?.com_pelnelor_recipe_resting_time) to restingTime,
        ).forEach { (label, time) ->
            if (time != null && time != Duration.ZERO) Text("${label.localised} ${time.inWholeMinutes} min", style = Typography.bodySmall, color = Colors.grey)
        }
    }
}
