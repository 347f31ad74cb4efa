/*
 * Data class holding one MealPlannerBasketPreviewProduct view; each instance built without an
 * argument gets its own new MealPlannerBasketPreviewProductImp.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.product

import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewProduct
import com.pelnelor.sdk.ui.mealPlanner.basketPreview.MealPlannerBasketPreviewProductImp

data class MealPlannerBasketPreviewProductConfig(
  val view: MealPlannerBasketPreviewProduct = MealPlannerBasketPreviewProductImp(),
)
