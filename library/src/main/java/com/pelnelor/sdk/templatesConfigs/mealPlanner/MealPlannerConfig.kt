/*
 * Gathers the meal planner's per-part configuration objects into one immutable value that can be
 * built with no arguments. Each property holds the settings object for one part: the recipe card,
 * placeholder and loading, the basket preview pieces, the call to action, the planner's empty,
 * footer, loading and toolbar states, the form, search and recap. Each property defaults to a
 * newly constructed instance of its own type, so callers name only the parts they want to change
 * and keep defaults for the rest.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner

import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading.MealPlannerBasketPreviewLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.product.MealPlannerBasketPreviewProductConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.recipeOverview.MealPlannerBasketPreviewRecipeOverviewConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionProduct.MealPlannerBasketPreviewSectionProductConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionTitle.MealPlannerBasketPreviewSectionTitleConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.callToAction.MealPlannerCallToActionConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.form.MealPlannerFormConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recap.MealPlannerRecapConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfig
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchConfig
import com.pelnelor.sdk.components.mealPlanner.search.empty.MealPlannerSearchEmptyConfig

/**
 * Default arguments are evaluated on every call, so two separate MealPlannerConfig() calls never
 * share sub-config instances. As a data class, copy(search = ...) returns a new config that
 * differs in that one property and reuses the other eighteen references unchanged. equals and
 * hashCode compare all nineteen properties, so two default-built configs are equal only if each
 * sub-config type's own equals treats separately created instances as equal.
 */
data class MealPlannerConfig(
    val recipeCard: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig(),
    val recipePlaceholder: MealPlannerRecipePlaceholderConfig = MealPlannerRecipePlaceholderConfig(),
    val recipeLoading: MealPlannerRecipeLoadingConfig = MealPlannerRecipeLoadingConfig(),
    val basketPreviewEmpty: MealPlannerBasketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfig(),
    val basketPreviewSectionTitle: MealPlannerBasketPreviewSectionTitleConfig = MealPlannerBasketPreviewSectionTitleConfig(),
    val basketPreviewSectionProduct: MealPlannerBasketPreviewSectionProductConfig = MealPlannerBasketPreviewSectionProductConfig(),
    val basketPreviewRecipeOverview: MealPlannerBasketPreviewRecipeOverviewConfig = MealPlannerBasketPreviewRecipeOverviewConfig(),
    val basketPreviewFooter: MealPlannerBasketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfig(),
    val basketPreviewLoading: MealPlannerBasketPreviewLoadingConfig = MealPlannerBasketPreviewLoadingConfig(),
    val basketPreviewProduct: MealPlannerBasketPreviewProductConfig = MealPlannerBasketPreviewProductConfig(),
    val callToAction: MealPlannerCallToActionConfig = MealPlannerCallToActionConfig(),
    val plannerEmpty: MealPlannerEmptyConfig = MealPlannerEmptyConfig(),
    val plannerFooter: MealPlannerFooterConfig = MealPlannerFooterConfig(),
    val plannerLoading: MealPlannerLoadingConfig = MealPlannerLoadingConfig(),
    val plannerToolbar: MealPlannerToolbarConfig = MealPlannerToolbarConfig(),
    val form: MealPlannerFormConfig = MealPlannerFormConfig(),
    val searchEmpty: MealPlannerSearchEmptyConfig = MealPlannerSearchEmptyConfig(),
    val search: MealPlannerSearchConfig = MealPlannerSearchConfig(),
    val recap: MealPlannerRecapConfig = MealPlannerRecapConfig(),
)
