/*
 * Lists the ingredient states that choose the footer button's action.
 */
package com.pelnelor.core.viewModels.dynamicRecipeDetailFooter

enum class IngredientStatusTypes {
    INITIAL_STATE,
    NO_MORE_TO_ADD,
    REMAINING_INGREDIENTS_TO_BE_ADDED,
}
