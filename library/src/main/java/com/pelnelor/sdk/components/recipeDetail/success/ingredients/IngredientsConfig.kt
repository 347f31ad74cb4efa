/*
 * Holds the Ingredients view to use, defaulting to a new IngredientsImp.
 */
package com.pelnelor.sdk.components.recipeDetail.success.ingredients

class IngredientsConfig(
    val view: Ingredients = IngredientsImp(),
)
