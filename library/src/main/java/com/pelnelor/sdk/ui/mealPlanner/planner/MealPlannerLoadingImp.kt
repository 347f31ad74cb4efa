/*
 * Draws the planner's loading state by showing TemplateDI's recipe-loading placeholder view once
 * per expected recipe.
 */
package com.pelnelor.sdk.ui.mealPlanner.planner

import androidx.compose.runtime.Composable

import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.templateInterfaces.mealPlanner.meals.MealPlannerLoading
import com.pelnelor.sdk.templateParameters.mealPlanner.planner.BudgetPlannerLoadingParameters
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingParameters

class MealPlannerLoadingImp: MealPlannerLoading {
    @Composable
    override fun Content(budgetPlannerLoadingParameters: BudgetPlannerLoadingParameters) {
        // With numberOfRecipe 3, three placeholders are drawn; zero or a negative count draws
        // none.
        repeat(budgetPlannerLoadingParameters.numberOfRecipe) {
            TemplateDI.mealPlanner.recipeLoading.view.Content(MealPlannerRecipeLoadingParameters())
        }
    }
}
