/*
 * Forwards each recipe like call unchanged to the data source: likes are fetched for a list of
 * recipe ids, and create and update return the data source's result.
 */
package com.pelnelor.core.data.repository.like

import com.pelnelor.core.data.datasource.RecipeLikeDataSource
import com.pelnelor.core.model.RecipeLike

/**
 * Holds no state and implements no interface; every member is a one-line delegation.
 */
class RecipeLikeRepositoryImp(private val recipeLikeDataSource: RecipeLikeDataSource) {
    suspend fun getRecipeLikes(recipesIds: List<String>): List<RecipeLike> = recipeLikeDataSource.getRecipeLikes(recipesIds)
    suspend fun createRecipeLike(recipeLike: RecipeLike): RecipeLike = recipeLikeDataSource.createRecipeLike(recipeLike)
    suspend fun updateRecipeLike(recipeLike: RecipeLike): RecipeLike = recipeLikeDataSource.updateRecipeLike(recipeLike)
}
