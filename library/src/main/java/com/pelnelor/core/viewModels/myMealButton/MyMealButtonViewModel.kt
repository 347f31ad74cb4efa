/*
 * Shows the basket's recipe count. The starting state reads the count from the basket store, and
 * the listener registered in init replaces it on each count notification. Both paths go through
 * count.
 */
package com.pelnelor.core.viewModels.myMealButton

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI

/** The number of recipes in the basket, Empty when there is none. */
class MyMealButtonViewModel :
    BaseViewModel<MyMealButtonContract.Event, MyMealButtonContract.State, MyMealButtonContract.Effect>() {
    init {
        registerListeners()
    }

    override fun createInitialState() = MyMealButtonContract.State(count(MiamDI.basketStore.basketRecipesCount()))

    override fun registerListeners() {
        // A count of zero or less becomes Empty, so a negative value never shows as Success.
        addListener("RECIPE_COUNT", MiamDI.recipeCountNotifier.listen { setState { copy(recipeCount = count(it)) } })
    }

    override fun handleEvent(event: MyMealButtonContract.Event) {}

    private fun count(recipeCount: Int) = if (recipeCount > 0) BasicUiState.Success(recipeCount) else BasicUiState.Empty
}
