/*
 * Implements RecipeRepository by delegating each call to RecipeDataSource and filling in what the
 * interface leaves out. It adds the default included relations for detailed reads and suggestions,
 * passes no sort for plain lists, and maps posId and mealCount to the data source's parameter
 * names. It holds no state beyond the data source it is given.
 */
package com.pelnelor.core.data.repository.recipe

import com.pelnelor.core.data.datasource.RecipeDataSource
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipePricing
import com.pelnelor.core.model.SuggestionsCriteria

class RecipeRepositoryImp(private val recipeDataSource: RecipeDataSource) : RecipeRepository {

    override suspend fun getRecipeById(id: String): Recipe = recipeDataSource.getRecipeById(id)

    /**
     * Makes the same data source call as getRecipeById, but also asks for Recipe.defaultIncluded.
     */
    override suspend fun getRecipeByIdWithRelations(id: String): Recipe =
        recipeDataSource.getRecipeById(id, Recipe.defaultIncluded)

    override suspend fun getRecipePrice(recipeId: String, posId: String, priceBook: String, serves: Int): RecipePricing =
        recipeDataSource.getRecipePrice(recipeId, posId, priceBook, serves)

    /**
     * Takes the first suggestion; first() throws NoSuchElementException when the data source
     * returns an empty list.
     */
    override suspend fun getRecipeSuggestion(supplierId: String, criteria: SuggestionsCriteria, posId: String, guestCount: Int): Recipe =
        recipeDataSource.getRecipeSuggestions(
            supplierId = supplierId, criteria = criteria, included = Recipe.defaultIncluded,
            pointOfSale = posId, guestCount = guestCount
        ).first()

    /**
     * Plain lists are always requested with RecipeSort.NO_SORT; only the availability variant
     * forwards a caller's sort.
     */
    override suspend fun getRecipes(filters: Map<String, String>, included: List<String>, pageSize: Int, pageNumber: Int): List<Recipe> =
        recipeDataSource.getRecipes(filters, included, pageSize, pageNumber, RecipeSort.NO_SORT)

    override suspend fun getRecipesWithAvailableIngredients(
        filters: Map<String, String>, included: List<String>, pageSize: Int, pageNumber: Int,
        recipeSort: RecipeSort, posId: String, guestCount: Int
    ): List<Recipe> = recipeDataSource.getRecipesWithAvailableIngredients(
        filters, included, pageSize, pageNumber, sort = recipeSort, pointOfSale = posId, guestCount = guestCount
    )

    override suspend fun getRecipeNumberOfResult(filters: Map<String, String>): Int =
        recipeDataSource.getRecipeNumberOfResult(filters)

    /**
     * posId and guestCount are passed positionally, in the same order the interface declares them.
     */
    override suspend fun getRecipeWithAvailableIngredientsNumberOfResult(filters: Map<String, String>, posId: String, guestCount: Int): Int =
        recipeDataSource.getRecipeWithAvailableIngredientsNumberOfResult(filters, posId, guestCount)

    /**
     * posId is passed as pointOfSale and mealCount as mealcount.
     */
    override suspend fun getRecipesForBudgetConstraint(posId: String, budget: Int, mealCount: Int, guestCount: Int): List<String> =
        recipeDataSource.getRecipeForBudgetConstraint(pointOfSale = posId, budget = budget, guestCount = guestCount, mealcount = mealCount)

    override suspend fun getRecipesMaxCountForBudgetConstraint(posId: String, budget: Int, guestCount: Int): Int =
        recipeDataSource.getRecipesMaxCountForBudgetConstraint(posId, budget, guestCount)
}
