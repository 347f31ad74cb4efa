/*
 * Holds the finished settings for the meal planner basket preview. The loader setting is optional,
 * and the empty, footer and success settings each get a fresh default when not given.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.MealPlannerBasketPreviewSuccessConfig

/**
 * The internal constructor means code outside the module gets instances only through the builder.
 */
class MealPlannerBasketPreviewConfig internal constructor(
    val loading: LoaderConfig? = null,
    val empty: MealPlannerBasketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfig(),
    val footer: MealPlannerBasketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfig(),
    val success: MealPlannerBasketPreviewSuccessConfig = MealPlannerBasketPreviewSuccessConfig(),
)
