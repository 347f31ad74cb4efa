/*
 * Holds the view for the empty meal-planner basket preview, defaulting to
 * MealPlannerBasketPreviewEmptyImp when none is passed.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.empty

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewEmpty
import com.pelnelor.sdk.ui.mealPlanner.basketPreview.MealPlannerBasketPreviewEmptyImp

data class MealPlannerBasketPreviewEmptyConfig(
    val view: MealPlannerBasketPreviewEmpty = MealPlannerBasketPreviewEmptyImp()
)
