package com.pelnelor.sdk.components.baseComponent.recipesPage.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.pelnelor.core.model.Recipe
import com.pelnelor.sdk.components.recipeJourney.RecipeJourney

/** One grid cell: the recipe at index; reaching the last one asks for the next page. */
@Composable
internal fun RecipesPageSuccessItem(recipes: List<Recipe>, loadedRecipes: List<Recipe>, loadPage: () -> Unit, index: Int) {
    RecipeJourney.View(recipe = recipes[index])
    if (index == loadedRecipes.lastIndex) LaunchedEffect(loadedRecipes.size) { loadPage() }
}
