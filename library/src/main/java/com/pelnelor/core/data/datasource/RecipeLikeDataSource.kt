/*
 * Declares suspending recipe-like reads for a set of recipe ids, with a page-size batch variant
 * whose default is 20, plus create and update.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.RecipeLike

interface RecipeLikeDataSource {

    suspend fun getRecipeLikesByRecipeIds(recipesIds: List<String>, pageSize: Int): List<RecipeLike>


    suspend fun getRecipeLikes(
        recipesIds: List<String>,
        pageSize: Int = 20,
    ): List<RecipeLike>


    suspend fun createRecipeLike(recipeLike: RecipeLike): RecipeLike


    suspend fun updateRecipeLike(recipeLike: RecipeLike): RecipeLike

}
