/*
 * Renders a meal-planner recipe card by choosing between two content composables from one
 * parameter object. The class only dispatches on those parameters and holds no state of its own. A
 * preview draws the card with a fake recipe.
 */
package com.pelnelor.sdk.ui.mealPlanner.recipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pelnelor.core.model.RecipeAttributes
import com.pelnelor.core.model.fake.RecipeFakeFactory
import com.pelnelor.sdk.components.mealPlanner.recipe.success.RecipeCardContent
import com.pelnelor.sdk.components.mealPlanner.recipe.success.RecipeCardSearchPageContent
import com.pelnelor.sdk.templateInterfaces.mealPlanner.recipe.MealPlannerRecipeCard
import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardSuccessParameters as MealPlannerRecipeCardParameters

class MealPlannerRecipeCardImp : MealPlannerRecipeCard {
    @Composable
    override fun Content(mealPlannerRecipeCardParameters: MealPlannerRecipeCardParameters) {
        // This flag alone picks the layout, and both branches receive the same parameter object
        // unchanged.
        if (mealPlannerRecipeCardParameters.isInSearchPage) {
            RecipeCardSearchPageContent(mealPlannerRecipeCardParameters)
        } else {
            RecipeCardContent(mealPlannerRecipeCardParameters)
        }
    }

    @Preview
    @Composable
    fun MealPlannerRecipeCardImpPreview() {
        // The arguments are positional, so their order must match the parameter class constructor;
        // the four trailing empty lambdas make the preview's callbacks do nothing.
        MealPlannerRecipeCardImp().Content(MealPlannerRecipeCardParameters(
            1,
            false,
            false,
            4,
            45.0,
            RecipeFakeFactory.create(attributes = RecipeAttributes(title = "Deep Dish", mediaUrl = "https://picsum.photos/200/300")),
            {},
            {},
            {},
            {},
        ))
    }
}
