/*
 * Holds the one view that fills the MealPlannerBasketPreviewSectionTitle role, defaulting to
 * MealPlannerBasketPreviewSectionTitleImp.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionTitle

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionTitle
import com.pelnelor.sdk.ui.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionTitleImp

/**
 * As a data class, equality and copy follow the view field.
 */
data class MealPlannerBasketPreviewSectionTitleConfig(
    val view: MealPlannerBasketPreviewSectionTitle = MealPlannerBasketPreviewSectionTitleImp()
)
