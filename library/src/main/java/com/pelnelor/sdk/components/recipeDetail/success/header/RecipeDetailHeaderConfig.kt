/*
 * Holds the chosen header view, falling back to RecipeDetailHeaderImp when none is given.
 */
package com.pelnelor.sdk.components.recipeDetail.success.header

class RecipeDetailHeaderConfig internal constructor(
    val view: RecipeDetailHeader = RecipeDetailHeaderImp()
)
