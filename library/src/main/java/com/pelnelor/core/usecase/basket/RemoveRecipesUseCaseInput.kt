/*
 * Carries the target basket and the recipe ids to remove from it.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.model.Basket

data class RemoveRecipesUseCaseInput(
    val basket: Basket,
    val recipesIdToRemove: List<String>
)
