/*
 * Declares a per-recipe guest-count store with lookup, overwrite and full reset.
 */
package com.pelnelor.core.data.repository.recipe

interface GuestByRecipeRepository {

    fun getGuestForRecipeOrNull(recipeId: String): Int?

    fun setGuestFroRecipe(recipeId: String, guestCount: Int)

    fun clear()
}
