/*
 * Adds recipes to the current groceries list in a coroutine on the main scope. It merges them with
 * the list's existing recipe infos, sends the merged list to the repository, publishes the updated
 * list through SetGroceriesListUseCase, and then sends one analytics event per input recipe.
 */
package com.pelnelor.kmmMiamCore.usecase.groceriesList

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.core.handler.LogHandler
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

    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in SetSupplierUseCase $throwable")
    }

    override operator fun invoke(input: List<RecipeInfos>) {
        launch(coroutineHandler) {
            // If the store holds no list, nothing is sent and no event is recorded.
            val groceriesList = groceriesListStore.state.value.groceriesList ?: return@launch

            val list = (groceriesList.attributes?.recipesInfos ?: emptyList()).toMutableList()

            // Example: existing [A, B] plus input [B, C] gives [A, B, B, C], which is reduced
            // below to [A, B, C].
            list.addAll(input)

            // Existing recipes keep their entry when the same id is added again
            val addRecipe = groceriesListRepository.addRecipes(groceriesList.id,
                list.distinctBy { it.id })

            val glUC = SetGroceriesListUseCase()

            // The list returned by addRecipes is passed to updateGroceriesList, and that call's
            // result is what gets published.
            groceriesListRepository.updateGroceriesList(addRecipe).apply {
                glUC.invoke(this)
            }

            // Events go out only after the update succeeds, one per input item, even for ids
            // already in the list.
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
