/*
 * Gathers per-section configuration objects into one data class, reusing meal-planner section
 * configs alongside a budget-specific search config. Every property defaults to an instance made
 * by its no-argument constructor. Callers can therefore replace just the sections they want,
 * through named arguments or copy(), and keep the defaults for the rest.
 */
package com.pelnelor.sdk.templatesConfigs.budget

import com.pelnelor.sdk.templatesConfigs.budget.search.BudgetSearchConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.form.MealPlannerFormConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfig

/**
 * Defaults are evaluated on each construction, so two BudgetConfig() calls get separate section
 * instances; copy() passes unchanged sections by reference, and equality defers to each section's
 * own equals.
 */
data class BudgetConfig(
    val form: MealPlannerFormConfig = MealPlannerFormConfig(),
    val plannerEmpty: MealPlannerEmptyConfig = MealPlannerEmptyConfig(),
    val plannerFooter: MealPlannerFooterConfig = MealPlannerFooterConfig(),
    val plannerLoading: MealPlannerLoadingConfig = MealPlannerLoadingConfig(),
    val plannerToolbar: MealPlannerToolbarConfig = MealPlannerToolbarConfig(),
    val recipeCard: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig(),
    val recipePlaceholder: MealPlannerRecipePlaceholderConfig = MealPlannerRecipePlaceholderConfig(),
    val recipeLoading: MealPlannerRecipeLoadingConfig = MealPlannerRecipeLoadingConfig(),
    val search: BudgetSearchConfig = BudgetSearchConfig(),
)
