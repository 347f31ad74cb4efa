/*
 * Carries the recipe id, the requested guest count and two caller callbacks.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

data class UpdateRecipeGuestUseCaseInput(
    val recipeId: String,
    val guestNumber: Int,
    val unlockChildrenCallBack: () -> Unit,
    val updateGuestInChildrenCallbacks: () -> Unit
)
