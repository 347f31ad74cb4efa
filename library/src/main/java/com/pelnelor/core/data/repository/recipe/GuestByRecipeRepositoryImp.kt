/*
 * Keeps guest counts per recipe id in an in-memory map owned by this instance, so nothing outlives
 * the instance and clear drops every entry.
 */
package com.pelnelor.core.data.repository.recipe

class GuestByRecipeRepositoryImp : GuestByRecipeRepository {
    /**
     *  Define here the cache which will hold the guest data
     */
    private val recipeGuestData: MutableMap<String, Int> = mutableMapOf()

    override fun getGuestForRecipeOrNull(recipeId: String): Int? {
        // Null means no count was set since the last clear.
        return recipeGuestData[recipeId]
    }

    override fun setGuestFroRecipe(recipeId: String, guestCount: Int) {
        recipeGuestData[recipeId] = guestCount
    }

    override fun clear() {
        recipeGuestData.clear()
    }
}
