/*
 * Default success card view that picks one of two layouts from its parameters, plus a preview that
 * draws it with fake recipe data.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pelnelor.core.model.RecipeAttributes
import com.pelnelor.core.model.fake.RecipeFakeFactory

class MealPlannerRecipeCardSuccessImp : MealPlannerRecipeSuccessCard {

    @Composable
    override fun Content(mealPlannerRecipeCardParameters: MealPlannerRecipeCardSuccessParameters) {
        // When isInSearchPage returns true, the search page layout is drawn and the early return
        // skips the standard card, otherwise RecipeCardContent runs.
        if (mealPlannerRecipeCardParameters.isInSearchPage()) {
            RecipeCardSearchPageContent(
                recipeCardParameters = mealPlannerRecipeCardParameters,
            )
            return
        }
        RecipeCardContent(
            recipeCardParameters = mealPlannerRecipeCardParameters,
        )
    }

    /**
     * Preview of a recipe already added once to the planner, for 4 people, with empty callbacks,
     * so only the layout is shown.
     */
    @Preview
    @Composable
    fun MealPlannerRecipeCardImpPreview() {
        MealPlannerRecipeCardSuccessImp().Content(
            MealPlannerRecipeCardSuccessParameters(
                totalAddedToPlanner = 1,
                isLoading = false,
                isNew = false,
                numberOfPeople = 4,
                nutritionPrice = 45.0,
                recipe = RecipeFakeFactory.create(attributes = RecipeAttributes(name = "Deep Dish", imageUrl = "https://picsum.photos/200/300")),
                addToPlanner = {},
                removeFromPlanner = {},
                viewRecipeDetail = {},
                updateNumberOfPeople = {}
            )
        )
    }
}
