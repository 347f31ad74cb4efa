package com.pelnelor.sdk.components.mealPlanner.meals

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reloads the meals and shows the refresh indicator while it runs
internal fun refreshMealPlanner(
    refreshScope: CoroutineScope,
    planner: MealPlanner,
    refreshing: MutableState<Boolean>
) {
    refreshScope.launch(context = planner.coroutineHandler) {
                refreshing.value = true
                // The indicator stays visible until this call returns, then the flag is cleared.
                planner.mealsViewModel.onPullToRefresh()
                refreshing.value = false
            }
}
