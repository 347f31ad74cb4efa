/*
 * Data class holding one Loader view, imported under a basket preview alias; each instance built
 * without an argument gets a new LoaderImp.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading

import com.pelnelor.sdk.components.baseComponent.loader.Loader as MealPlannerBasketPreviewLoading
import com.pelnelor.sdk.components.baseComponent.loader.LoaderImp as MealPlannerBasketPreviewLoadingImp

data class MealPlannerBasketPreviewLoadingConfig(
  val view: MealPlannerBasketPreviewLoading = MealPlannerBasketPreviewLoadingImp(),
)
