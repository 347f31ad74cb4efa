/*
 * Holds the tag view, which defaults to a new RecipeDetailSuccessTagImp.
 */
package com.pelnelor.sdk.components.recipeDetail.success.tag

class RecipeDetailSuccessTagConfig(
    val view: RecipeDetailSuccessTag = RecipeDetailSuccessTagImp()
)
