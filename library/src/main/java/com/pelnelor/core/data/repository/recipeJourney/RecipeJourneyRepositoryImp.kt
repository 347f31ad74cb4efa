/*
 * Holds recipe journey navigation data in an in-memory map keyed by ingredient id, held only by
 * this instance.
 */
package com.pelnelor.core.data.repository.recipeJourney

import com.pelnelor.core.model.RecipeJourneyNavigationData

class RecipeJourneyRepositoryImp : RecipeJourneyRepository {

    private val recipeJourneyData: MutableMap<String, RecipeJourneyNavigationData> = mutableMapOf()

    override fun saveRecipeJourney(data: RecipeJourneyNavigationData) {
        // A second save for the same ingredient id replaces the earlier entry.
        recipeJourneyData[data.ingredientId] = data
    }

    override fun getRecipeJourney(ingredientId: String): RecipeJourneyNavigationData {
        // Throws IllegalStateException when nothing was saved for this id, so a save must come
        // first.
        return recipeJourneyData[ingredientId]
            ?: error("No data for $ingredientId in RecipeJourneyRepositoryImp")
    }
}
