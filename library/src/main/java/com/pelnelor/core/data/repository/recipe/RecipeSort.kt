/*
 * Lists the recipe sort options, each paired with a sortName string that callers can read.
 */
package com.pelnelor.core.data.repository.recipe

enum class RecipeSort(val sortName:String) {
    NO_SORT(""),
    BY_POSITION_IN_PACKAGE("position"),
    BY_COMPUTED_PRICE("computed-cost"),
    BY_PRICE("price");


}
