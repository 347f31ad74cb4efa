package com.pelnelor.sdk.ui.mealPlanner.recipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeAttributes
import com.pelnelor.kmmMiamCore.miam_core.model.fake.RecipeFakeFactory
import com.pelnelor.sdk.templateInterfaces.mealPlanner.recipe.MealPlannerRecipeCard
import com.pelnelor.sdk.templateParameters.mealPlanner.recipe.MealPlannerRecipeCardParameters

class MealPlannerRecipeCardImp : MealPlannerRecipeCard {
    @Composable
    override fun Content(mealPlannerRecipeCardParameters: MealPlannerRecipeCardParameters) {
        // isInSearchPage alone picks the layout: the search-page variant or the regular planner
        // card.
        if (mealPlannerRecipeCardParameters.isInSearchPage) {
            RecipeCardSearchPageContent(mealPlannerRecipeCardParameters)
        } else {
            RecipeCardContent(mealPlannerRecipeCardParameters)
        }
    }

    @Preview
    @Composable
    fun MealPlannerRecipeCardImpPreview() {
        // Arguments are positional, so their order must match the MealPlannerRecipeCardParameters
        // constructor; the empty lambdas make every callback a no-op here.
        MealPlannerRecipeCardImp().Content(MealPlannerRecipeCardParameters(
            1,
            false,
            false,
            4,
            45.0,
            RecipeFakeFactory.create(attributes = RecipeAttributes(name = "Deep Dish", imageUrl = "https://picsum.photos/200/300")),
            {},
            {},
            {},
            {},
        ))
    }
}
