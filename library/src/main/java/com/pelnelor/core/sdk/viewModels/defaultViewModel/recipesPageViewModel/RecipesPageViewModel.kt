/*
 * Loads a paged list of recipes that follows a shared filter. Each load asks the repository for 20
 * recipes at the current page with the selected filters, then appends them, after postFilter, to
 * the recipes already shown. Construction and every filter side effect call initPage, which resets
 * the page to 1, shows Loading and forces a load. A new load cancels the previous page job.
 */
package com.pelnelor.core.sdk.viewModels.defaultViewModel.recipesPageViewModel

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.component.singletonFilter.SingletonFilterViewModel
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.data.repository.recipe.RecipeRepositoryImp
import com.pelnelor.core.model.Recipe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

open class RecipesPageViewModel(val filterInstance : SingletonFilterViewModel = MiamDI.recipeFilterViewModel, clearFilter : Boolean = false) : BaseViewModel<RecipesPageContract.Event, RecipesPageContract.State, RecipesPageContract.Effect>() {
    /**
     * If a page job fails, a first load still in Loading becomes Empty, while recipes already
     * shown stay. The fetching flag is cleared so that canLoad allows a retry.
     */
    internal val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        setState {
            copy(
                recipes = if (recipes is BasicUiState.Loading) BasicUiState.Empty else recipes,
                isFetchingNewPage = false
            )
        }
        onCoroutinExceptionRaised(exception)
    }

    internal val recipeRepositoryImp : RecipeRepositoryImp = MiamDI.recipeRepository

    internal val noMoreData = MutableStateFlow(false)

    internal val currentPage = MutableStateFlow(1)

    private var pageJob: Job? = null

    /**
     * The filter is cleared before the listener is registered and the first page loads, so that
     * first load uses the cleared selection.
     */
    init {
        if (clearFilter)
            filterInstance.clear()
        registerListeners()
        initPage()
    }

    internal open fun onCoroutinExceptionRaised(exception: Throwable){
        LogHandler.error("Miam error in meal planner replace recipe page $exception")
    }

    override fun registerListeners() {
        addListener("FILTERS", listenToFilters())
    }

    // reloads the page from the start each time the filters emit a side effect
    private fun listenToFilters(): Job = launch(coroutineHandler) {
        filterInstance.observeSideEffect().collect {
            initPage()
        }
    }

    /**
     * @return true if we can load a new page of recipes false otherwise
     */
    internal open fun canLoad() : Boolean {
        return !currentState.isFetchingNewPage && !noMoreData.value
    }

    internal open fun initPage(){
        noMoreData.value = false
        currentPage.value = 1
        setState {
            copy(recipes = BasicUiState.Loading)
        }
        // The load is forced because an earlier load may still hold isFetchingNewPage. Since
        // recipes is now Loading, getCurrentRecipes returns an empty list and the page restarts
        // from scratch.
        loadPage(true)
    }

    /**
     * load recipes to display in the page according to selected filters
     */
    open fun loadPage(){
        loadPage(false)
    }

    protected open fun loadPage(force : Boolean = false){
        if(!canLoad() && !force)
            return

        setState {
            copy(isFetchingNewPage = true)
        }

        val newRecipes = getCurrentRecipes().toMutableList()
        pageJob?.cancel()
        pageJob = launch(coroutineHandler) {
            val recipes = getRecipes()
            // Stops here if a newer load cancelled this job during the fetch, so a stale page
            // never overwrites the state.
            ensureActive()
            newRecipes.addAll(postFilter(recipes))

            val newRecipesState = if(newRecipes.isNotEmpty()) BasicUiState.Success(newRecipes) else BasicUiState.Empty

            // A short page ends paging: a fetch returning 12 of the 20 requested sets noMoreData,
            // and canLoad then rejects non-forced loads. The count is taken before postFilter.
            noMoreData.value = recipes.size < 20
            currentPage.value++

            setState {
                copy(recipes = newRecipesState, isFetchingNewPage = false)
            }
        }
    }

    /**
     * hook to filter fetched recipes before they are added to the page
     */
    protected open fun postFilter(recipesList : List<Recipe>): List<Recipe> = recipesList

    /**
     * @return list of recipes to display
     */
    internal open suspend fun getRecipes(): List<Recipe> = recipeRepositoryImp.getRecipes(filterInstance.selectedFilters, Recipe.defaultIncluded, 20, currentPage.value)

    internal open fun getCurrentRecipes() : List<Recipe>{
        val recipesToCopy = currentState.recipes
        return if(recipesToCopy is BasicUiState.Success)
            recipesToCopy.data
        else listOf()
    }

    override fun createInitialState(): RecipesPageContract.State {
        return RecipesPageContract.State(BasicUiState.Loading, false)
    }

    override fun handleEvent(event: RecipesPageContract.Event) {
        TODO("Not yet implemented")
    }
}
