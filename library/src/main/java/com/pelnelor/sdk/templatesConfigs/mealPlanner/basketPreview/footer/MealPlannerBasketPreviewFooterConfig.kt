/*
 * Data class holding one MealPlannerBasketPreviewFooter view; each instance built without an
 * argument gets its own new MealPlannerBasketPreviewFooterImp.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.footer

import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooter
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterImp

data class MealPlannerBasketPreviewFooterConfig(
  val view: MealPlannerBasketPreviewFooter = MealPlannerBasketPreviewFooterImp(),
)
