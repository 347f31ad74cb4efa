/*
 * Removes one recipe from the meal planner slots and then from the basket, so the two stores stop
 * holding it.
 */
package com.pelnelor.core.usecase.mealPlanner.basketPreview

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.MealPlannerStore
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore

class DeleteRecipeFromBasketPreviewUseCase(
    private val mealPlannerStore: MealPlannerStore = MiamDI.mealPlannerStore,
    private val basketStore: BasketStore = MiamDI.basketStore
) : ParameterisedUseCase<String, Unit> {

    override fun invoke(input: String) {
        // Each matching id becomes null rather than being dropped, so other slots keep their
        // positions: [a, b, a] with input a gives [null, b, null].
        mealPlannerStore.setRecipeIds(mealPlannerStore.state.value.recipeIds.map { if (it == input) null else it })
        basketStore.pushAction(BasketAction.RemoveRecipes(listOf(input)))
    }
}
