/*
 * Wraps a lookup of one recipe by id, with its relations, from the recipe repository in a
 * coroutine whose result the caller awaits.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.recipe.RecipeRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.Recipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

/**
 * FetchRecipeWithRelationsUseCase
 *
 * fetches a recipe together with its relations asynchronously
 * */
class FetchRecipeWithRelationsUseCase(
    private val recipeRepository: RecipeRepository = MiamDI.recipeRepository
) : ParameterisedUseCase<String, Deferred<Recipe>>, CoroutineScope by MainScope() {

    /**
     * Starts at once in this object's own MainScope, so a failure shows up only when the returned
     * Deferred is awaited.
     */
    override operator fun invoke(input: String): Deferred<Recipe> =
        async {
            recipeRepository.getRecipeByIdWithRelations(input)
        }
}
