/*
 * Calls dispose on the planner's mealsViewModel when Compose disposes the owning effect.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

import androidx.compose.runtime.DisposableEffectResult

class MealPlannerDisposableEffect(
    private val mealPlanner: MealPlanner
) : DisposableEffectResult {
    override fun dispose() {
        mealPlanner.mealsViewModel.dispose()
    }
}
