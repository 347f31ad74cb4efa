/*
 * Like and dislike effects both expose a recipe id; Liked takes it from the full recipe it
 * carries.
 */
package com.pelnelor.kmmMiamCore.base.mvi

import com.pelnelor.core.base.mvi.Effect
import com.pelnelor.core.model.Recipe

sealed class LikeEffect(open val recipeId: String) : Effect {

    data class Disliked(override val recipeId: String) : LikeEffect(recipeId)
    data class Liked(val recipe: Recipe) : LikeEffect(recipe.id)
}
