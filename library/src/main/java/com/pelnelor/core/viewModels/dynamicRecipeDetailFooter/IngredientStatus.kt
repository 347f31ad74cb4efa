/*
 * Holds the footer's ingredient status kind and its count.
 */
package com.pelnelor.core.viewModels.dynamicRecipeDetailFooter

data class IngredientStatus(
    val type: IngredientStatusTypes = IngredientStatusTypes.INITIAL_STATE,
    val count: Int = 0
)
