/*
 * Declares the suspending recipe read operations a backing source must provide: single and batched
 * lookup by id, filtered and sorted paging, suggestions, result counts and budget-bound selection.
 * Most lookups take an included list of relationship names, and the point-of-sale variants also
 * take a guest count that defaults to 4.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.data.repository.recipe.RecipeSort
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipePricing
import com.pelnelor.core.model.SuggestionsCriteria

interface RecipeDataSource {
    suspend fun getRecipeById(id: String, included: List<String>? = emptyList()): Recipe

    suspend fun getRecipePrice(
        recipeId: String,
        posId: String,
        priceBook: String,
        serves: Int
    ): RecipePricing

    /**
     * Unlike getRecipeByIds, included and pageSize have no defaults here, so every caller must
     * choose the batch size.
     */
    suspend fun getRecipeByIdsChunk(
        recipesIds: List<String>,
        included: List<String>?,
        pageSize: Int,
    ): List<Recipe>

    /**
     * Defaults to pages of 20 ids and an empty included list.
     */
    suspend fun getRecipeByIds(
        recipesIds: List<String>,
        included: List<String>? = emptyList(),
        pageSize: Int = 20,
    ): List<Recipe>


    suspend fun getRecipes(
        filters: Map<String, String>,
        included: List<String>,
        pageSize: Int = 20,
        pageNumber: Int = 1,
        sort: RecipeSort
    ): List<Recipe>


    suspend fun getRecipesWithAvailableIngredients(
        filters: Map<String, String>,
        included: List<String>,
        pageSize: Int = 20,
        pageNumber: Int = 1,
        sort: RecipeSort,
        pointOfSale: String,
        guestCount: Int = 4
    ): List<Recipe>

    /**
     * size is nullable and defaults to 1, so callers that omit it ask for one suggestion.
     */
    suspend fun getRecipeSuggestions(
        supplierId: String,
        size: Int? = 1,
        criteria: SuggestionsCriteria,
        included: List<String> = emptyList(),
        pointOfSale: String,
        guestCount: Int = 4
    ): List<Recipe>


    suspend fun getRecipeNumberOfResult(
        filters: Map<String, String>,
    ): Int


    suspend fun getRecipeWithAvailableIngredientsNumberOfResult(
        filters: Map<String, String>,
        posId: String,
        guestCount: Int
    ): Int

    suspend fun getRecipesMaxCountForBudgetConstraint(
        pointOfSale: String,
        budget: Int,
        guestCount: Int,
    ): Int


    /**
     * Returns plain strings rather than Recipe objects, unlike the other list lookups.
     */
    suspend fun getRecipeForBudgetConstraint(
        pointOfSale: String,
        budget: Int,
        guestCount: Int,
        mealcount: Int,
    ): List<String>
}
