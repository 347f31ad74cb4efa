/*
 * Declares suspending groceries list operations (get current, reset, update, and add recipes by
 * list id), each of which may return null.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList
import com.pelnelor.core.model.RecipeInfos

interface GroceriesListRepository {
    suspend fun getCurrent() : GroceriesList?
    suspend fun reset() : GroceriesList?
    suspend fun updateGroceriesList(gl: GroceriesList) : GroceriesList?
    suspend fun addRecipes(groceriesListId: String, recipesInfos: List<RecipeInfos>) : GroceriesList?
}
