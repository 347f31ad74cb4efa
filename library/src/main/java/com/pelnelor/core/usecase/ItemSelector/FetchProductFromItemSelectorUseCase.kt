/*
 * Fetches recipe-journey navigation data for a string key by calling the recipe journey repository
 * directly and synchronously, with no coroutine scope or error handling of its own.
 */
package com.pelnelor.core.usecase.ItemSelector

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.recipeJourney.RecipeJourneyRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeJourneyNavigationData

/**
 * Defaults to the repository held by MiamDI; passing another one changes the data source.
 */
class FetchProductFromItemSelectorUseCase(
    private val recipeJourneyRepository: RecipeJourneyRepository = MiamDI.recipeJourneyRepository
    ) : ParameterisedUseCase<String, RecipeJourneyNavigationData> {

    override fun invoke(input: String): RecipeJourneyNavigationData {
        return recipeJourneyRepository.getRecipeJourney(input)
    }
}
