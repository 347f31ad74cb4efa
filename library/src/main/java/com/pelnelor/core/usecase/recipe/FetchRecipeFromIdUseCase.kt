/*
 * Loads a recipe by its id from the recipe repository inside a coroutine on the main scope,
 * returning a Deferred that the caller awaits.
 */
package com.pelnelor.core.usecase.recipe

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.recipe.RecipeRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Recipe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class FetchRecipeFromIdUseCase(
    private val recipeRepository: RecipeRepository = MiamDI.recipeRepository
): ParameterisedUseCase<String,Deferred<Recipe>>,
    CoroutineScope by MainScope()
{
    private val coroutineHandler =
        CoroutineExceptionHandler { _, throwable ->
            LogHandler
                .error("Miam error in FetchRecipeFromIdUseCase $throwable")
        }

    /**
     * The string input is passed on unchanged as the id, and the Deferred completes with whatever
     * recipe the repository returns.
     */
    override operator fun invoke(input: String) = async(coroutineHandler) {
        recipeRepository.getRecipeById(id = input)
    }
}
