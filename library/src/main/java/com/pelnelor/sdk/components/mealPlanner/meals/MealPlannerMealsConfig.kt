/*
 * Groups the five sections of the meal planner meals screen into one holder: empty, footer,
 * loading, toolbar and recipe card.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

import com.pelnelor.sdk.components.mealPlanner.meals.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.components.mealPlanner.meals.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.MealPlannerRecipeCardConfig

/**
 * Every field has a default, so callers pass only the sections they change. The fields are
 * read-only, and MealPlannerMealsConfigBuilder.build creates instances from its mutable copies.
 */
public class MealPlannerMealsConfig(
    public final val empty: MealPlannerEmptyConfig = MealPlannerEmptyConfig(),
    public final val footer: MealPlannerFooterConfig = MealPlannerFooterConfig(),
    public final val loading: MealPlannerLoadingConfig = MealPlannerLoadingConfig(),
    public final val toolbar: MealPlannerToolbarConfig = MealPlannerToolbarConfig(),
    public final val recipe: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig(),
)
