/*
 * Bundles a recipe, guest-count and toggle state, and callbacks into the single argument of
 * RecipeDetailInfo.Content.
 */
package com.pelnelor.sdk.components.recipeDetail.success.info

import com.pelnelor.core.model.Recipe

/**
 * Data-class equality covers every field, and the two lambdas compare by reference.
 */
data class RecipeDetailInfoParameters(val recipe: Recipe,
                                      val guestCount: Int,
                                      val isUpdating: Boolean,
                                      val isLikeEnable: Boolean,
                                      val showGuestCounter: Boolean,
                                      val updateGuest: (Int) -> Unit,
                                      val closeDetail: () -> Unit)
