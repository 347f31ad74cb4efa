/*
 * Holds the one view that fills the MealPlannerBasketPreviewSectionProduct role, defaulting to
 * MealPlannerBasketPreviewSectionProductImp.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionProduct

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionProduct
import com.pelnelor.sdk.ui.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionProductImp

/**
 * As a data class, equality and copy follow the view field.
 */
data class MealPlannerBasketPreviewSectionProductConfig(
    val view: MealPlannerBasketPreviewSectionProduct = MealPlannerBasketPreviewSectionProductImp()
)
