/*
 * Adds recipes to the current groceries list in the background. invoke reads the list from the
 * store's state and sends the merged recipe list to the repository. It passes the repository's
 * update result to SetGroceriesListUseCase, then sends one analytics event per input recipe. The
 * work runs in a MainScope coroutine, so invoke returns before any of it finishes.
 */
package com.pelnelor.kmmMiamCore.usecase.groceriesList

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListState
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmmMiamCore.miam_core.data.repository.GroceriesListRepository
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.services.Analytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AddRecipeToGroceriesListUseCase(
    private val groceriesListRepository: GroceriesListRepository = MiamDI.groceriesListRepository,
    private val groceriesListStore: GroceriesListStore = MiamDI.groceriesListStore,
    private val analyticsService: Analytics = MiamDI.analyticsService
) : ParameterisedUseCase<List<RecipeInfos>, Unit>, CoroutineScope by MainScope() {
    /**
     * Every exception is caught and logged, so a failed repository call ends leaving the store
     * unchanged and sending no analytics.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in AddRecipeToGroceriesListUseCase $throwable")
    }

    /**
     * Does nothing when the store holds no groceries list. An empty input still makes both
     * repository calls, with the existing recipes unchanged.
     */
    override operator fun invoke(input: List<RecipeInfos>) {
        // distinctBy keeps the first occurrence, so an existing entry wins over an input recipe
        // with the same id: existing [A] plus input [A', B] gives [A, B].
        launch(coroutineHandler) {
            (groceriesListStore.state.value as GroceriesListState).groceriesList?.let {
                // Merge the new recipes into the existing ones, keeping one entry per recipe id
                val newGroceriesListValue = groceriesListRepository.addRecipes(
                    it.id,
                    (it.attributes?.recipesInfos ?: emptyList()).toMutableList()
                        .apply { addAll(input) }.distinctBy { it.id }
                )
                val sgluc = SetGroceriesListUseCase()
                sgluc(groceriesListRepository.updateGroceriesList(newGroceriesListValue))
                // An event is sent for every input recipe, including ids already in the list that
                // the merge dropped.
                input.forEach {
                    analyticsService.sendEvent(
                        "recipe.add",
                        "",
                        Analytics.PlausibleProps(it.id.toString())
                    )
                }
            }
        }
    }
}
