/*
 * Renders the meal-planner setup form once it is ready: a budget field, two side-by-side counters
 * for guests and meals, a continue button and an empty-state notice. Every value and action comes
 * from MealPlannerFormSuccessParameters. Each input first writes its new value through the
 * matching setter, then calls refreshMaxMealCount with a budget and a meal count, so the limit is
 * recomputed after every edit. The button passes the three current values to submit. The notice
 * shows only while uiState is EMPTY.
 */
package com.pelnelor.sdk.components.mealPlanner.form.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerBudget

class MealPlannerFormSuccessImp: MealPlannerFormSuccess {
    @Composable
    override fun Content(params: MealPlannerFormSuccessParameters) {
        // zIndex(1f) draws this column above siblings in the same parent that have a lower
        // z-index.
        Column(
            modifier = Modifier
                .padding(Dimension.lPadding)
                .background(Colors.white)
                .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // The change handler passes the fresh value it to refreshMaxMealCount instead of
            // reading params.budget back, so the refresh uses the budget just entered.
            MealPlannerBudget(
                modifier = Modifier.fillMaxWidth(),
                caption = Localisation.Budget.totalBudgetTitle.localised,
                currency = Localisation.Price.currency.localised,
                budget = params.budget,
                onBudgetChange = { params.setBudget(it); params.refreshMaxMealCount(it, params.numberOfMeals) }
            )
            Spacer(Modifier.height(Dimension.lSpacerHeight))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both boxes take weight 1f, so the two counters split the row width equally after
                // the small spacer between them.
                Box(modifier = Modifier.weight(1f)){
                    // A guest change still refreshes with params.budget and params.numberOfMeals,
                    // because refreshMaxMealCount takes no guest count.
                    MealPlannerCounter(
                        Localisation.Budget.numberOfGuestsTitle.localised,
                        params.numberOfGuests,
                        { params.setNumberOfGuests(it); params.refreshMaxMealCount(params.budget, params.numberOfMeals) }
                    )
                }
                Spacer(Modifier.width(Dimension.sSpacerHeight))
                Box(modifier = Modifier.weight(1f)){
                    // Here the new meal count it is passed directly, alongside the current
                    // params.budget.
                    MealPlannerCounter(
                        Localisation.Budget.numberOfMealsTitle.localised,
                        params.numberOfMeals,
                        { params.setNumberOfMeals(it); params.refreshMaxMealCount(params.budget, it) }
                    )
                }
            }
            Spacer(Modifier.height(Dimension.lSpacerHeight))
            // The button is enabled only when the budget's string form is non-empty and uiState is
            // not EMPTY, so it is disabled exactly while the empty notice below is shown.
            Button(
                onClick = { params.submit(params.budget, params.numberOfMeals, params.numberOfGuests) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Colors.primary,
                ),
                enabled = params.budget.toString()
                    .isNotEmpty() && params.uiState != ComponentUiState.EMPTY,
                content = {
                    Text(
                        text = Localisation.Budget.continueTitle.localised,
                        style = Typography.button,
                        color = Colors.white
                    )
                }
            )
            Spacer(Modifier.height(32.dp))
            // AnimatedVisibility animates the notice in and out as uiState switches to or from
            // EMPTY, instead of showing or hiding it abruptly.
            AnimatedVisibility(
                visible = params.uiState == ComponentUiState.EMPTY,
                content = { InfoProvider(Localisation.Budget.emptyTitle.localised) }
            )
        }
    }
}
