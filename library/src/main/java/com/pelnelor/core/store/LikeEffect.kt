/*
 * Like and dislike effects that both expose recipeId; for Liked it is taken from the recipe.
 */
package com.pelnelor.core.store

import com.pelnelor.core.base.mvi.Effect
import com.pelnelor.core.model.Recipe

sealed class LikeEffect(
    open val recipeId: String
) : Effect {
    data class Liked(val recipe: Recipe) : LikeEffect(recipe.id)
    data class Disliked(override val recipeId: String) : LikeEffect(recipeId)
}
