/*
 * Holds the one view that fills the MealPlannerBasketPreviewRecipeOverview role, defaulting to
 * MealPlannerBasketPreviewRecipeOverviewImp.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.recipeOverview

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverview
import com.pelnelor.sdk.ui.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewImp

/**
 * As a data class, equality and copy follow the view field.
 */
data class MealPlannerBasketPreviewRecipeOverviewConfig(
    val view: MealPlannerBasketPreviewRecipeOverview = MealPlannerBasketPreviewRecipeOverviewImp()
)
