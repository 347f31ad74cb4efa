/*
 * Holds the chosen footer view, falling back to RecipeDetailSuccessFooterImp when none is given.
 */
package com.pelnelor.sdk.components.recipeDetail.success.footer

class RecipeDetailSuccessFooterConfig internal constructor(
    val view: RecipeDetailSuccessFooter = RecipeDetailSuccessFooterImp()
)
