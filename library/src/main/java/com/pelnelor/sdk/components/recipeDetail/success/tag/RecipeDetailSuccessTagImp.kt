/*
 * Builds the header of a successful recipe detail from top to bottom: the title, then a row with
 * the already formatted total time and the localised difficulty, then a row of labelled time
 * cells. The private Time helper alone decides whether each cell is drawn, so the last row can
 * hold anywhere from zero to three entries.
 */
package com.pelnelor.sdk.components.recipeDetail.success.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.core.model.RecipeDifficulty
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import kotlin.time.Duration

/** Title, then total time and difficulty, then the preparation, cooking and resting times that are set. */
class RecipeDetailSuccessTagImp : RecipeDetailSuccessTag {
    @Composable
    override fun Content(params: RecipeDetailSuccessTagParameters) {
        Column(Modifier.fillMaxWidth().padding(Dimension.mPadding), verticalArrangement = Arrangement.spacedBy(Dimension.sPadding)) {
            Text(params.title, style = Typography.subtitleBold, color = Colors.black)
            Row(horizontalArrangement = Arrangement.spacedBy(Dimension.mPadding)) {
                Text(params.totalTime, style = Typography.bodySmallBold)
                Text(
                    when (params.difficulty) {
                        RecipeDifficulty.LOW -> Localisation.Recipe.lowDifficulty
                        RecipeDifficulty.MEDIUM -> Localisation.Recipe.mediumDifficulty
                        RecipeDifficulty.HIGH -> Localisation.Recipe.highDifficulty
                    }.localised,
                    style = Typography.bodySmallBold
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(Dimension.mPadding)) {
                Time(I18n.string("recipe_preparation_time", miamStrings?.com_pelnelor_recipe_preparation_time).localised, params.preparationTime)
                Time(I18n.string("recipe_cook_time", miamStrings?.com_pelnelor_recipe_cook_time).localised, params.cookingTime)
                Time(I18n.string("recipe_resting_time", miamStrings?.com_pelnelor_recipe_resting_time).localised, params.restingTime)
            }
        }
    }

    @Composable
    private fun Time(label: String, time: Duration?) {
        // Null and zero both hide the cell, so an unset duration and a zero-minute one look the
        // same.
        if (time == null || time == Duration.ZERO) return
        Column {
            Text(label, style = Typography.bodySmall, color = Colors.grey)
            // Minutes are truncated, not rounded: 90 seconds shows "1 min", and 59 seconds is not
            // zero, so it shows "0 min".
            Text("${time.inWholeMinutes} min", style = Typography.bodySmallBold)
        }
    }
}
