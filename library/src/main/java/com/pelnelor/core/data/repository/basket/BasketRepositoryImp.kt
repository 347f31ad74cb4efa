/*
 * Wraps a basket data source so that baskets come back with their recipes attached. Each call goes
 * to BasketDataSource first. Lookups and recipe add, remove and update calls then pass the basket
 * through getMissingRecipes, which fetches the recipes it lacks from RecipeDataSource and links
 * them in. Reset and plain update return the data source's basket unchanged.
 */
package com.pelnelor.core.data.repository.basket

import com.pelnelor.core.data.datasource.BasketDataSource
import com.pelnelor.core.data.datasource.RecipeDataSource
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipeInfos

class BasketRepositoryImp(
    private val basketDataSource: BasketDataSource,
    private val recipeDataSource: RecipeDataSource,
) : BasketRepository {
    /**
     * No recipe lookup here, so the basket is returned exactly as the data source built it.
     */
    override suspend fun resetBasket(posId: String): Basket {
        return basketDataSource.resetBasket(posId)
    }

    override suspend fun getCurrentBasketFromPos(posId: String): Basket {
        val basket = basketDataSource.getCurrentBasketFromPos(posId)
        // The existing recipe list is left at its default empty value, so no held recipes are set
        // aside when asking for missing ids.
        return getMissingRecipes(basket)
    }

    override suspend fun updateBasket(basket: Basket): Basket {
        return basketDataSource.updateBasket(basket)
    }

    override suspend fun getBasketEntryForIngredient(ingredientId: String): Basket {
        val basket = basketDataSource.getBasketEntryForIngredient(ingredientId)
        return getMissingRecipes(basket)
    }

    override suspend fun addRecipesToBasket(
        basketId: String,
        recipeInfos: List<RecipeInfos>,
        withoutIngredients: Boolean,
    ): Basket {
        val basket =
            basketDataSource.addRecipesToBasket(basketId, recipeInfos, withoutIngredients)
        // The basket's own recipes are passed as already held, so the recipe fetch only covers ids
        // still missing.
        return getMissingRecipes(basket, basket.recipes)
    }

    override suspend fun removeRecipesFromBasket(
        basketId: String,
        recipeIds: List<String>,
    ): Basket {
        val basket = basketDataSource.removeRecipesFromBasket(basketId, recipeIds)
        return getMissingRecipes(basket, basket.recipes)
    }

    override suspend fun updateRecipesInBasket(
        basketId: String,
        recipeInfos: List<RecipeInfos>,
    ): Basket {
        // recipeInfos must hold at least one entry, because this log line reads the first one.
        LogHandler.info("Updating recipes in basket ${recipeInfos[0].guests}")
        val basket = basketDataSource.updateRecipesInBasket(basketId, recipeInfos)
        return getMissingRecipes(basket, basket.recipes)
    }

    private suspend fun getMissingRecipes(
        basket: Basket,
        existingRecipes: List<Recipe> = emptyList(),
    ): Basket {
        // Fetch the recipes the basket references but does not already hold
        val recipeIds: List<String> = basket.missingRecipesIds(existingRecipes)
        val defaultRecipe = Recipe.defaultIncluded
        val missingRecipes: List<Recipe> =
            recipeDataSource.getRecipeByIds(recipeIds, defaultRecipe)
        // Assign the matching Recipe to the BasketRecipe
        basket.rebuildRecipesRelationships(missingRecipes, existingRecipes)
        return basket
    }
}
