/*
 * Saves recipe journey navigation data by passing it straight to the recipe journey repository,
 * which defaults to the MiamDI instance. The call is synchronous: invoke returns Unit once the
 * save call returns.
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.recipeJourney.RecipeJourneyRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeJourneyNavigationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SetRecipeJourneyNavigationUseCase(
    private val recipeJourneyRepository: RecipeJourneyRepository = MiamDI.recipeJourneyRepository
): ParameterisedUseCase<RecipeJourneyNavigationData, Unit>, CoroutineScope by MainScope() {
    override fun invoke(input: RecipeJourneyNavigationData) {
        recipeJourneyRepository.saveRecipeJourney(input)
    }
}
