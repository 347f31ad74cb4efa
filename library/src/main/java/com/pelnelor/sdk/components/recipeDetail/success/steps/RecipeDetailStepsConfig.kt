/*
 * Holds the steps view, which defaults to a new RecipeDetailStepsImp.
 */
package com.pelnelor.sdk.components.recipeDetail.success.steps

class RecipeDetailStepsConfig(
    val view: RecipeDetailSteps = RecipeDetailStepsImp()
)
