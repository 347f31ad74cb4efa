/*
 * Carries the RecipeStep list that a steps view's Content receives.
 */
package com.pelnelor.sdk.components.recipeDetail.success.steps

import com.pelnelor.core.model.RecipeStep

data class RecipeDetailStepsParamters(
    val steps: List<RecipeStep>
)
