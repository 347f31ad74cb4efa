/*
 * Bundles the recipe data, flags and callback a success-state renderer needs for one card.
 */
package com.pelnelor.sdk.components.recipeCard.success

import com.pelnelor.core.model.Recipe
import kotlinx.coroutines.flow.MutableStateFlow

data class RecipeCardSuccessParams(
    val recipe: Recipe,
    val recipeTitle: String,
    val recipePicture: String,
    val isInShelve: Boolean,
    val goToDetail: () -> Unit,
    val guest: MutableStateFlow<Int>,
    val isInCart: Boolean,
    val isSponsor: Boolean,
    val sponsorLogo: String?,
    val likeIsEnabled: Boolean,
)
