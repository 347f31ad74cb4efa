/*
 * Gathers the budget template's section settings in mutable properties, each starting from a
 * default instance, and merges them into one BudgetConfig. Six lambda methods each run their block
 * against a new sub-builder and replace the matching property with its built result. The three
 * recipe properties have no such method and change only by direct assignment. Calls may come in
 * any order, and the last write to a property wins.
 */
package com.pelnelor.sdk.templatesConfigs.budget

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnelor.sdk.templatesConfigs.budget.search.BudgetSearchConfig
import com.pelnelor.sdk.templatesConfigs.budget.search.BudgetSearchConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.form.MealPlannerFormConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.form.MealPlannerFormConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty.MealPlannerEmptyConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer.MealPlannerFooterConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading.MealPlannerLoadingConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar.MealPlannerToolbarConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfig
import kotlin.PublishedApi

@StabilityInferred(parameters = 0)
class BudgetConfigBuilder {
    /**
     * Each property starts with a default, so build returns a full BudgetConfig even when no
     * section was configured.
     */
    var formConfig: MealPlannerFormConfig = MealPlannerFormConfig()

    var plannerEmptyConfig: MealPlannerEmptyConfig = MealPlannerEmptyConfig()

    var plannerFooterConfig: MealPlannerFooterConfig = MealPlannerFooterConfig()

    var plannerLoadingConfig: MealPlannerLoadingConfig = MealPlannerLoadingConfig()

    var plannerToolbarConfig: MealPlannerToolbarConfig = MealPlannerToolbarConfig()

    /**
     * recipeCardConfig, recipePlaceholderConfig and recipeLoadingConfig can only be replaced by
     * assigning them directly, since no lambda method exists for them.
     */
    var recipeCardConfig: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig()

    var recipePlaceholderConfig: MealPlannerRecipePlaceholderConfig = MealPlannerRecipePlaceholderConfig()

    var recipeLoadingConfig: MealPlannerRecipeLoadingConfig = MealPlannerRecipeLoadingConfig()

    var searchConfig: BudgetSearchConfig = BudgetSearchConfig()

    /**
     * Each call starts from a new builder, not from the current formConfig, so settings from an
     * earlier call are dropped rather than merged; the same holds for the five methods below.
     */
    fun formConfig(init: MealPlannerFormConfigBuilder.() -> Unit) {
        formConfig = MealPlannerFormConfigBuilder().apply(init).build()
    }

    fun plannerEmptyConfig(init: MealPlannerEmptyConfigBuilder.() -> Unit) {
        plannerEmptyConfig = MealPlannerEmptyConfigBuilder().apply(init).build()
    }

    fun plannerFooterConfig(init: MealPlannerFooterConfigBuilder.() -> Unit) {
        plannerFooterConfig = MealPlannerFooterConfigBuilder().apply(init).build()
    }

    fun plannerLoadingConfig(init: MealPlannerLoadingConfigBuilder.() -> Unit) {
        plannerLoadingConfig = MealPlannerLoadingConfigBuilder().apply(init).build()
    }

    fun plannerToolbarConfig(init: MealPlannerToolbarConfigBuilder.() -> Unit) {
        plannerToolbarConfig = MealPlannerToolbarConfigBuilder().apply(init).build()
    }

    /**
     * Search is the only section built by a budget-specific builder; the other lambda methods
     * reuse meal planner builders.
     */
    fun searchConfig(init: BudgetSearchConfigBuilder.() -> Unit) {
        searchConfig = BudgetSearchConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): BudgetConfig =
        BudgetConfig(
            form = formConfig,
            plannerEmpty = plannerEmptyConfig,
            plannerFooter = plannerFooterConfig,
            plannerLoading = plannerLoadingConfig,
            plannerToolbar = plannerToolbarConfig,
            recipeCard = recipeCardConfig,
            recipePlaceholder = recipePlaceholderConfig,
            recipeLoading = recipeLoadingConfig,
            search = searchConfig,
        )
}
