/*
 * Lays out the meal planner screen as one scrolling column that responds to pull-to-refresh,
 * holding the injected toolbar, the refresh indicator and the planner's meals. The toolbar gets
 * the current form values from formState and callbacks that send edits, max-count refreshes and
 * submits back into the planner. The caller owns pullState, refreshScope and the refreshing flag,
 * which only the indicator reads here.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import com.pelnelor.core.viewModels.mealPlanner.form.MealPlannerFormContract
import com.pelnelor.sdk.components.mealPlanner.form.success.MealPlannerFormSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MealPlannerContent(
    paddingValues: PaddingValues,
    pullState: PullRefreshState,
    planner: MealPlanner,
    formState: State<MealPlannerFormContract.State>,
    refreshScope: CoroutineScope,
    refreshing: MutableState<Boolean>
) {

    // pullRefresh comes before verticalScroll so that it wraps the scrolling content and receives
    // its nested-scroll events; padding is applied first, so both sit inside the given insets.
    Column(
        Modifier
            .padding(paddingValues = paddingValues)
            .pullRefresh(state = pullState)
            .verticalScroll(state = rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The toolbar is drawn above the refresh indicator
        Box(modifier = Modifier.zIndex(zIndex = 10f)) {
            // Reading formState.value here recomposes the toolbar whenever the form state changes.
            // refreshMaxMealCount ignores its second argument and always takes guests from the
            // view model's current state; a null budget also falls back to the current budget.
            TemplateDI.mealPlanner.toolbar.view.Content(
                MealPlannerFormSuccessParameters(
                    budget = formState.value.budget,
                    numberOfGuests = formState.value.numberOfGuests,
                    numberOfMeals = formState.value.numberOfMeals,
                    uiState = formState.value.uiState,
                    setBudget = { newBudget -> planner.onBudgetChanged(newBudget = newBudget) },
                    setNumberOfGuests = MealPlannerSetGuests(planner),
                    maxMealCount = formState.value.recipeMaxCount,
                    currentRemainingRecipeCountFlow = planner.formViewModel.recipeCountFlow,
                    setNumberOfMeals = { newCount -> planner.onRecipeCountChanged(newCount = newCount) },
                    refreshMaxMealCount = { budget, _ ->
                        MealPlannerRecipesMaxCount(planner)(budget ?: planner.formViewModel.currentState.budget, planner.formViewModel.currentState.numberOfGuests)
                    },
                    submit = { _, _, _ ->
                        refreshScope.launch(context = planner.coroutineHandler) {
                            // All three submit arguments are discarded; onChange runs in
                            // refreshScope with the planner's coroutine handler as its context and
                            // never sets the refreshing flag.
                            planner.onChange()
                        }

                    },
                )
            )

        }

        // As a Column child, the indicator takes its own slot between the toolbar and the meals.
        PullRefreshIndicator(
            refreshing = refreshing.value,
            state = pullState,
            modifier = Modifier.zIndex(zIndex = 9f)
        )

        // The meals are inside the same verticalScroll, so they scroll together with the toolbar.
        planner.Meals()
    }
}
