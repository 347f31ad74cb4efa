/*
 * Renders a meal planner recipe card, picking a search-page layout or the standard layout from the
 * parameters' isInSearchPage flag, and offers a preview built from a fake recipe.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pelnelor.core.model.RecipeAttributes
import com.pelnelor.core.model.fake.RecipeFakeFactory

/**
 * Implementation of the MealPlannerRecipeCard interface.
 */
class MealPlannerRecipeCardImp : MealPlannerRecipeCard {
    @Composable
    override fun Content(mealPlannerRecipeCardParameters: MealPlannerRecipeCardParameters) {
        // Only this flag picks the layout, and both branches get the same parameters unchanged.
        if (mealPlannerRecipeCardParameters.isInSearchPage) {
            RecipeCardSearchPageContent(mealPlannerRecipeCardParameters)
        } else {
            RecipeCardContent(mealPlannerRecipeCardParameters)
        }
    }

    @Preview
    @Composable
    fun MealPlannerRecipeCardImpPreview() {
        // The sample arguments are positional with empty callbacks, so their order must follow the
        // MealPlannerRecipeCardParameters constructor.
        MealPlannerRecipeCardImp().Content(
            MealPlannerRecipeCardParameters(
                1,
                false,
                false,
                4,
                45.0,
                RecipeFakeFactory.create(
                    attributes = RecipeAttributes(
                        "Deep Dish",
                        mediaUrl = "https://picsum.photos/200/300",
                    ),
                ),
                {},
                {},
                {},
                {},
            ),
        )
    }
}
