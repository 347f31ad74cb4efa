/*
 * Contract for saving recipe journey navigation data and fetching it back by ingredient id.
 */
package com.pelnelor.core.data.repository.recipeJourney

import com.pelnelor.core.model.RecipeJourneyNavigationData

interface RecipeJourneyRepository {
    fun saveRecipeJourney(data: RecipeJourneyNavigationData)

    fun getRecipeJourney(ingredientId: String): RecipeJourneyNavigationData
}
