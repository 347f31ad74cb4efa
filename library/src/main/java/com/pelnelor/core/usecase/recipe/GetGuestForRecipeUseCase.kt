package com.pelnelor.core.usecase.recipe

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.data.repository.recipe.GuestByRecipeRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.store.MealPlannerStore
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.viewModels.preferences.SingletonPreferencesViewModel

class GetGuestForRecipeUseCase(
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val guestByRecipeRepository: GuestByRecipeRepository = MiamDI.guestByRecipeRepository,
    private val mealPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore
) : ParameterisedUseCase<Recipe, Int> {

    /**
     * Order of precedence: planner budget count, basket count, stored preference, repository, the
     * recipe's own count, then 4.
     */
    override fun invoke(input: Recipe): Int {
        if (mealPlannerStore.state.value.recipeIds.contains(input.id)) {
            // In the planner, use the budget guest count
            return BudgetRepository.guestCount
        }

        basketStore.basket?.let {
            // When in the basket, keep the basket's guest number
            val guestInBasket = it.guestsForRecipe(input.id)
            // -1 means the basket holds no guest count for this recipe.
            if (guestInBasket != -1) {
                return guestInBasket
            }
        }

        // Try to get selected preference from local storage.
        // When it is null, fall back to the repository or the recipe.
        UserPreferencesInstance.instance.getIntOrNull(SingletonPreferencesViewModel.LOCAL_GUEST_KEY)?.let { return it }

        return guestByRecipeRepository.getGuestForRecipeOrNull(input.id) ?: input.attributes?.numberOfGuests ?: 4
    }
}
