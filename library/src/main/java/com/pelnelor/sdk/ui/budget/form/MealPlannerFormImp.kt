/*
 * Implements MealPlannerForm with one composable Content function that receives
 * MealPlannerFormParameters, giving that interface a concrete class that can be instantiated and
 * passed where a MealPlannerForm is expected.
 */
package com.pelnelor.sdk.ui.budget.form

import androidx.compose.runtime.Composable

import com.pelnelor.sdk.templateInterfaces.mealPlanner.form.MealPlannerForm
import com.pelnelor.sdk.templateParameters.budget.form.MealPlannerFormParameters

/**
 * Implementation of [MealPlannerForm]
 */
class MealPlannerFormImp: MealPlannerForm {

    /**
     * Component
     */
    @Composable
    override fun Content(mealPlannerFormParameters: MealPlannerFormParameters) {
        TODO("Not yet implemented")
    }

}
