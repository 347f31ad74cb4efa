/*
 * Declares the recipe queries as suspending calls: single recipes with or without related records,
 * pricing, a suggestion, paged lists with optional availability at a point of sale, result counts
 * and budget-based picks.
 */
package com.pelnelor.core.data.repository.recipe

import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipePricing
import com.pelnelor.core.model.SuggestionsCriteria

interface RecipeRepository {
    suspend fun getRecipeById(id: String): Recipe
    suspend fun getRecipeByIdWithRelations(id: String): Recipe
    suspend fun getRecipePrice(recipeId: String, posId: String, priceBook: String, serves: Int): RecipePricing
    suspend fun getRecipeSuggestion(supplierId: String, criteria: SuggestionsCriteria, posId: String, guestCount: Int): Recipe
    suspend fun getRecipes(filters: Map<String, String>, included: List<String>, pageSize: Int, pageNumber: Int): List<Recipe>
    /**
     * Takes the same arguments as getRecipes plus a sort, a point of sale and a guest count.
     */
    suspend fun getRecipesWithAvailableIngredients(
        filters: Map<String, String>, included: List<String>, pageSize: Int, pageNumber: Int,
        recipeSort: RecipeSort, posId: String, guestCount: Int
    ): List<Recipe>
    /**
     * Counts take the filters but no page size or page number, unlike the list calls.
     */
    suspend fun getRecipeNumberOfResult(filters: Map<String, String>): Int
    suspend fun getRecipeWithAvailableIngredientsNumberOfResult(filters: Map<String, String>, posId: String, guestCount: Int): Int
    /**
     * Returns recipe ids as Strings, not Recipe objects.
     */
    suspend fun getRecipesForBudgetConstraint(posId: String, budget: Int, mealCount: Int, guestCount: Int): List<String>
    suspend fun getRecipesMaxCountForBudgetConstraint(posId: String, budget: Int, guestCount: Int): Int
}
