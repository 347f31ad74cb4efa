package com.pelnelor.sdk.components.mealPlanner

import com.pelnelor.sdk.components.mealPlanner.basketPreview.MealPlannerBasketPreviewConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfig
import com.pelnelor.sdk.components.mealPlanner.callToAction.MealPlannerCallToActionConfig
import com.pelnelor.sdk.components.mealPlanner.form.MealPlannerFormConfig
import com.pelnelor.sdk.components.mealPlanner.meals.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.components.mealPlanner.meals.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.components.mealPlanner.recap.MealPlannerRecapConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfig
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchConfig
import com.pelnelor.sdk.components.mealPlanner.search.empty.MealPlannerSearchEmptyConfig

/**
 * Represents configuration for the meal planner component.
 *
 * @property basketPreview Configuration for the meal planner's basket preview view.
 * @property basketPreviewEmpty Configuration for the meal planner's empty basket preview view.
 * @property basketPreviewFooter Configuration for the meal planner's basket preview footer view.
 */

data class MealPlannerConfig(
    val basketPreview: MealPlannerBasketPreviewConfig = MealPlannerBasketPreviewConfig(),
    val recipeCard: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig(),
    val recipePlaceholder: MealPlannerRecipePlaceholderConfig = MealPlannerRecipePlaceholderConfig(),
    val recipeLoading: MealPlannerRecipeLoadingConfig = MealPlannerRecipeLoadingConfig(),
    val basketPreviewEmpty: MealPlannerBasketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfig(),
    val basketPreviewFooter: MealPlannerBasketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfig(),
    val callToAction: MealPlannerCallToActionConfig = MealPlannerCallToActionConfig(),
    val empty: MealPlannerEmptyConfig = MealPlannerEmptyConfig(),
    val footer: MealPlannerFooterConfig = MealPlannerFooterConfig(),
    val loading: MealPlannerLoadingConfig = MealPlannerLoadingConfig(),
    val toolbar: MealPlannerToolbarConfig = MealPlannerToolbarConfig(),
    val form: MealPlannerFormConfig = MealPlannerFormConfig(),
    val searchEmpty: MealPlannerSearchEmptyConfig = MealPlannerSearchEmptyConfig(),
    val search: MealPlannerSearchConfig = MealPlannerSearchConfig(),
    val recap: MealPlannerRecapConfig = MealPlannerRecapConfig(),
)
