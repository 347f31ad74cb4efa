/*
 * Resets guests for recipes by calling clear() on the guest-by-recipe repository, taken from
 * MiamDI unless one is injected; it takes no input.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

import com.pelnelor.core.base.useCase.UseCase
import com.pelnelor.core.data.repository.recipe.GuestByRecipeRepository
import com.pelnelor.core.di.MiamDI

class ResetGuestForRecipeUseCase(
    private val recipeGuestByRecipeRepository: GuestByRecipeRepository = MiamDI.guestByRecipeRepository
) : UseCase<Unit> {

    override fun invoke() {
        recipeGuestByRecipeRepository.clear()
    }
}
