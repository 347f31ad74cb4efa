package com.pelnelor.sdk.components.mealPlanner.basketPreview.success

import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.FoundProductsConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.NotInBasketProductsConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow.MealPlannerBasketPreviewSuccessRecipeRowConfig

/**
 * Configuration for the success state of the meal planner basket screen.
 *
 * @property recipe Detailed config for the recipes section shown in the basket.
 * @property foundProduct Detailed config for the found products section shown in the basket.
 * @property notInBasketProducts Detailed config for the not in basket products section shown in the basket.
 */
public class MealPlannerBasketPreviewSuccessConfig(
    public val recipe: MealPlannerBasketPreviewSuccessRecipeRowConfig = MealPlannerBasketPreviewSuccessRecipeRowConfig(),
    public val foundProduct: FoundProductsConfig = FoundProductsConfig(),
    public val notInBasketProducts: NotInBasketProductsConfig = NotInBasketProductsConfig(),
)
