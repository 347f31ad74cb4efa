/*
 * Collects a placeholder view and wraps it in a config; view must be assigned before build, or it
 * throws.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder

class MealPlannerRecipePlaceholderConfigBuilder {

    lateinit var view: MealPlannerRecipePlaceholder

    @PublishedApi
    internal fun build(): MealPlannerRecipePlaceholderConfig {
        return MealPlannerRecipePlaceholderConfig(
            view = view,
        )
    }

}
