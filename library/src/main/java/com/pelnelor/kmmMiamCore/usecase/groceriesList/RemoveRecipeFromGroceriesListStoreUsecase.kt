/*
 * Removes recipes by id from the stored groceries list. It filters the list's recipe infos, sends
 * a copy with relationships cleared to the repository, and publishes the returned list through
 * SetGroceriesListUseCase.
 */
package com.pelnelor.kmmMiamCore.usecase.groceriesList

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.kmmMiamCore.miam_core.data.repository.GroceriesListRepository
import com.pelnelor.kmmMiamCore.usecase.SetGroceriesListUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RemoveRecipeFromGroceriesListStoreUsecase(
    private val groceriesListStore: GroceriesListStore = MiamDI.groceriesListStore,
    private val groceriesListRepository: GroceriesListRepository = MiamDI.groceriesListRepository
) :
    ParameterisedUseCase<List<String>, Unit>,
    CoroutineScope by MainScope() {

    /**
     * Failures in the launched work are only logged, so the store keeps its previous list.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in RemoveRecipeFromGroceriesListStoreUsecase $throwable")
    }

    // input holds the ids of the recipes to remove, as strings
    override fun invoke(input: List<String>) {

        launch(coroutineHandler) {

            val gl = groceriesListStore.getGroceriesList()

            // Ids are matched as strings and unknown ids are ignored. Missing attributes or recipe
            // infos yield an empty list. For example, recipes 1, 2, 3 with input ["2"] leave 1 and
            // 3.
            val attributesList =
                gl?.attributes?.recipesInfos?.filter { recipeInfo -> recipeInfo.id.toString() !in input }
                    ?.toMutableList() ?: emptyList()

            val newGL = gl?.copy(attributes = gl.attributes?.copy(
                recipesInfos = attributesList.toMutableList()
            ), relationships = null)

            // This is null only when the store holds no list, in which case nothing is updated.
            newGL?.let {
                val newGLUpdate = groceriesListRepository.updateGroceriesList(newGL)
                SetGroceriesListUseCase().invoke(newGLUpdate)
            }
        }
    }
}
