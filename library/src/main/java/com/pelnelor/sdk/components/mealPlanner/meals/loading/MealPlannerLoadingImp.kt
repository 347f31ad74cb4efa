package com.pelnelor.sdk.components.mealPlanner.meals.loading

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * Implementation of the MealPlannerLoading interface.
 *
 * This class provides a default implementation for displaying a loading screen
 * in a meal planner. It shows the configured recipe loading view once per recipe.
 */
class MealPlannerLoadingImp: MealPlannerLoading {

    /**
     * Composable function to display the content of the meal planner loading screen.
     *
     * @param params The parameters for configuring the loading screen.
     */
    @Composable
    override fun Content(params: MealsLoadingParameters) {
        (1..params.numberOfRecipe).forEach { _ ->
            TemplateDI.mealPlanner.recipeLoading.view.Content(parameters = MealPlannerRecipeLoadingParameters())
        }
    }


}
