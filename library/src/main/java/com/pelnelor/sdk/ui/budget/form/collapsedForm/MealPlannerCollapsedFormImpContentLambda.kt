/*
 * Renders the collapsed meal-planner form as one padded row with a budget field, two dropdowns and
 * a create button. An instance is built from the form parameters and an imp object, then called
 * like a function from a composable scope. Displayed values come from parameters, the dropdowns
 * themselves are drawn by imp, and each user action goes to a small handler object built from the
 * same parameters.
 */
package com.pelnelor.sdk.ui.budget.form.collapsedForm

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.sdk.templateParameters.budget.form.MealPlannerFormParameters
import com.pelnelor.sdk.ui.budget.form.expandedForm.MealPlannerBudget

/**
 * parameters supplies every displayed value and is the only input to each handler, while imp is
 * used only to draw the dropdowns.
 */
internal class MealPlannerCollapsedFormImpContentLambda(
  private val parameters: MealPlannerFormParameters,
  private val imp: MealPlannerCollapsedFormImp
) {
  @Composable
  operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    Column(Modifier.padding(horizontal = Dimension.lPadding, vertical = Dimension.sPadding)) {
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment =
          Alignment.CenterVertically) {
        // The budget field is fixed at 96 dp while the other items are spread evenly across the
        // row; remember(parameters) keeps the same handler across recompositions until a different
        // parameters object arrives.
        MealPlannerBudget(modifier = Modifier.width(96.dp), currency =
            Localisation.Price.currency.localised, value = parameters.budget,
            onValueChange = remember(parameters) { MealPlannerCollapsedFormImpBudgetChange(parameters) })
        // The guests icon has no content description, so accessibility services treat it as
        // decorative.
        imp.MealPlannerDropDown(label = {
            Icon(painter = Resources.MealPlannerGuests(), contentDescription = null)
          },
            placeholder = {
            Text(text = parameters.firstPlaceholder)
          }, onValueChange =
            remember(parameters) { MealPlannerCollapsedFormImpFirstChange(parameters) })
        // Mirrors the first dropdown but uses the meals icon, the second placeholder and its own
        // change handler.
        imp.MealPlannerDropDown(label = {
            Icon(painter = Resources.MealPlannerMeals(), contentDescription = null)
          },
            placeholder = {
            Text(text = parameters.secondPlaceholder)
          }, onValueChange =
            remember(parameters) { MealPlannerCollapsedFormImpSecondChange(parameters) })
        // For example, a budget of 2 with nothing loading enables the button, while a budget of 1
        // leaves it disabled.
        IconButton(
            onClick = remember(parameters) { MealPlannerCollapsedFormImpOnClick(parameters) },
            modifier = Modifier.size(48.dp).clip(shape = RoundedCornerShape(6.dp)).background(Colors.primary),
            // A plan can only be created with a budget of at least 2 and while nothing is loading
            enabled = parameters.budget >= 2 && !parameters.isLoading) {
          // Unlike the dropdown icons, this icon has a localised description because it is the
          // button's only content.
          Icon(painter = Resources.MealPlannerCreate(),
              contentDescription = Localisation.Budget.createMyMenuCTA.localised,
              tint = Colors.unaccent)
        }
      }
    }
  }
}
