/*
 * Provides a DSL that assembles a MealPlannerMealsConfig. Each of the five sections starts at its
 * default and can be replaced by direct assignment or by a block. The block form creates the
 * matching sub-builder, runs the block on it with apply and stores the built result. build then
 * copies the five current values into the read-only config, so reassigning a builder field later
 * does not change a config that was already built.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

import com.pelnelor.sdk.components.mealPlanner.meals.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.meals.empty.MealPlannerEmptyConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooterConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.meals.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.meals.loading.MealPlannerLoadingConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbarConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.recipe.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.MealPlannerRecipeCardConfigBuilder

public class MealPlannerMealsConfigBuilder {
    /**
     * Uses the same default constructor call as MealPlannerMealsConfig, so any section left
     * untouched matches the class default.
     */
    public final var empty: MealPlannerEmptyConfig = MealPlannerEmptyConfig()

    public final var footer: MealPlannerFooterConfig = MealPlannerFooterConfig()

    public final var loading: MealPlannerLoadingConfig = MealPlannerLoadingConfig()

    public final var toolbar: MealPlannerToolbarConfig = MealPlannerToolbarConfig()

    public final var recipe: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig()

    /**
     * Each call replaces the previous empty config, including one set by direct assignment.
     * Earlier settings are not merged in, so only the last call counts.
     */
    public inline fun empty(init: MealPlannerEmptyConfigBuilder.() -> Unit) {
        empty = MealPlannerEmptyConfigBuilder().apply(init).build()
    }

    public inline fun footer(init: MealPlannerFooterConfigBuilder.() -> Unit) {
        footer = MealPlannerFooterConfigBuilder().apply(init).build()
    }

    public inline fun loading(init: MealPlannerLoadingConfigBuilder.() -> Unit) {
        loading = MealPlannerLoadingConfigBuilder().apply(init).build()
    }

    public inline fun toolbar(init: MealPlannerToolbarConfigBuilder.() -> Unit) {
        toolbar = MealPlannerToolbarConfigBuilder().apply(init).build()
    }

    public inline fun recipe(init: MealPlannerRecipeCardConfigBuilder.() -> Unit) {
        recipe = MealPlannerRecipeCardConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): MealPlannerMealsConfig = MealPlannerMealsConfig(
        empty = empty,
        footer = footer,
        loading = loading,
        toolbar = toolbar,
        recipe = recipe,
    )
}
