/*
 * Marks basket preview entries as sponsored when their selected item's EAN is among the forced
 * EANs of the recipe's ingredients. The recipe is fetched inside an async block on the main scope,
 * and the caller awaits the returned Deferred to get the resulting line.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.data.repository.recipe.RecipeRepository
import com.pelnelor.core.model.BasketPreviewLine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class SetSponsoredProductsUseCase(
    private val recipeRepository: RecipeRepository = MiamDI.recipeRepository,
) : ParameterisedUseCase<SetSponsoredProductsUseCaseInput, Deferred<BasketPreviewLine>>, CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in SetSponsoredProductsUseCase $throwable")
    }

    override fun invoke(input: SetSponsoredProductsUseCaseInput): Deferred<BasketPreviewLine> {
        return async(coroutineHandler) {
            //Fetch the recipe to get forced EANS for its ingredients
            val recipe = recipeRepository.getRecipeById(input.recipeId)
            // A missing ingredient list, an empty one, or missing found entries throws, which
            // fails the Deferred for whoever awaits it.
            val ingredients = recipe.relationships?.ingredients?.data
                ?: error("SetSponsoredProductsUseCase: no ingredient found")
            check(ingredients.isNotEmpty()) { "SetSponsoredProductsUseCase: no ingredients for recipe" }
            val foundBasketEntries = input.basketPreviewLine.entries?.found
                ?: error("SetSponsoredProductsUseCase: no ingredient found")
            // With no found entries there is nothing to flag, so the input line is returned
            // untouched.
            if (foundBasketEntries.isEmpty()) return@async input.basketPreviewLine
            // Example: ingredients with forced EANs [A, B] and [B] give [A, B], so an entry whose
            // item EAN is B is flagged and one with EAN C is left as it is.
            val forcedEans = ingredients.map {
                it.attributes?.forcedEans.orEmpty()
            }.flatten().distinct()
            // Entries are flagged in place, so the returned line carries the sponsored flags
            val updatedEntries = foundBasketEntries.map { entry ->
                val ean = entry.selectedItem?.attributes?.ean
                if (forcedEans.contains(ean)) entry.apply { sponsored = true } else entry
            }
            return@async input.basketPreviewLine.apply { entries?.copy(found = updatedEntries) }
        }
    }
}
