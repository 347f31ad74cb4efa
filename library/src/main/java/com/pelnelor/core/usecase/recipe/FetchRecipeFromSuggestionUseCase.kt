/*
 * Fetches one recipe suggestion by passing the given criteria to the recipe repository together
 * with the point-of-sale id, the supplier id and a guest count. The point-of-sale id is read
 * eagerly, before the coroutine starts, while the other two values are read inside it. Callers get
 * a Deferred and must await it for the recipe.
 */
package com.pelnelor.core.usecase.recipe

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.recipe.RecipeRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.SuggestionsCriteria
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.viewModels.preferences.PreferencesViewModelInstance
import com.pelnelor.core.viewModels.preferences.SingletonPreferencesViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

/**
 * Defaults pull every dependency from shared singletons, so tests can pass their own instead.
 */
class FetchRecipeFromSuggestionUseCase(
    private val recipeRepository: RecipeRepository = MiamDI.recipeRepository,
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
    private val environment: Environment = MiamDI.environment,
    private val preferences: SingletonPreferencesViewModel = PreferencesViewModelInstance.instance,
) : ParameterisedUseCase<SuggestionsCriteria, Deferred<Recipe>>,
    CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, ex ->
        LogHandler.error("Miam error in FetchRecipeFromSuggestionUseCase $ex")
    }

    override fun invoke(input: SuggestionsCriteria): Deferred<Recipe> {

        // error() throws IllegalStateException straight to the caller of invoke, before any
        // coroutine is launched.
        val posId = pointOfSaleStore.getPosId() ?: error("No POS ID found in FetchRecipeFromSuggestionUseCase")

        // The coroutine runs in this instance's MainScope, on the main dispatcher.
        return this.async(coroutineHandler) {
            val supplierId = environment.supplierId
            // Falls back to 4 guests when no global guest count is set
            val guestCount = preferences.globalGuestCountOrNull() ?: 4
            return@async recipeRepository.getRecipeSuggestion(
                supplierId,
                input,
                posId,
                guestCount
            )
        }
    }

}
