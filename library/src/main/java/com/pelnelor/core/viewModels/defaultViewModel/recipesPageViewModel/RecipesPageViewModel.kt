/*
 * Loads a recipe list page by page, 20 per request, into MVI state and restarts from page 1
 * whenever preferences change or the catalog filter emits a side effect. initPage cancels any
 * running fetch and resets paging, then loadPage appends the next page to the recipes already held
 * in Success. noMoreData, currentPage and isFetchingNewPage decide whether another load may start.
 * When a fetch throws, the exception handler clears a stuck Loading state and the fetching flag.
 * Subclasses can change the fetch, post-filter results or react to errors through the open
 * members.
 */
package com.pelnelor.core.viewModels.defaultViewModel.recipesPageViewModel

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.data.repository.recipe.RecipeRepositoryImp
import com.pelnelor.core.data.repository.recipe.RecipeSort
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.catalog.CatalogFilterViewModelFactory
import com.pelnelor.core.viewModels.filter.FilterViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class RecipesPageViewModel : BaseViewModel<
        RecipesPageContract.Event,
        RecipesPageContract.State,
        RecipesPageContract.Effect,
        >() {
    /**
     * On a failed fetch, a first-page Loading becomes Empty, but recipes already shown are kept,
     * and the overridable hook then runs.
     */
    internal val coroutineHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                setState {
                    copy(
                        recipes = if (recipes is BasicUiState.Loading) BasicUiState.Empty else recipes,
                        isFetchingNewPage = false,
                    )
                }
                onCoroutinExceptionRaised(exception)
            }
        }

    internal val recipeRepositoryImp: RecipeRepositoryImp = MiamDI.recipeRepository
    private val preferenceInstance = MiamDI.preferencesViewModel
    private val pointOfSaleStore = MiamDI.pointOfSaleStore
    /**
     * Set once a fetched page holds fewer than 20 recipes, which blocks further non-forced loads
     * until initPage.
     */
    private val noMoreData: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Next page to request. It starts at 1 and advances only after a fetch succeeds.
     */
    private val currentPage: MutableStateFlow<Int> = MutableStateFlow(1)
    private var fetchJob: Job? = null
    open val filterInstance: FilterViewModel =
        CatalogFilterViewModelFactory().instantiate("Catalog")

    init {
        registerListeners()
        initPage()
    }

    internal open fun onCoroutinExceptionRaised(exception: Throwable) {
        LogHandler.error("Miam error in meal planner replace recipe page $exception")
    }

    override fun registerListeners() {
        addListener("PREF", listenToPreferences())
        addListener("FILTERS", listenToFilters())
    }

    private fun listenToFilters() =
        launch(coroutineHandler) {
            filterInstance.observeSideEffect().collect {
                initPage()
            }
        }

    private fun listenToPreferences() =
        MiamDI.preferencesNotifier.listen { _ ->
            initPage()
        }

    /**
     * A load may start only when no fetch is running and the last page was full.
     */
    internal open fun canLoad() = !currentState.isFetchingNewPage && !noMoreData.value

    internal open fun initPage() {
        // Cancelling stops a stale page from being appended after the reset.
        fetchJob?.cancel()
        noMoreData.value = false
        currentPage.value = 1

        setState {
            copy(
                recipes = BasicUiState.Loading,
            )
        }
        // Forced, because a cancelled fetch skips the exception handler and can leave
        // isFetchingNewPage true, which would make canLoad refuse.
        loadPage(true)
    }

    open fun loadPage() {
        loadPage(false)
    }

    // force skips the canLoad check
    protected open fun loadPage(force: Boolean = false) {
        if (!canLoad() && !force) return
        setState {
            copy(
                isFetchingNewPage = true,
            )
        }
        // Snapshot taken before launching. Right after initPage the state is Loading, so this list
        // is empty and page 1 replaces the list instead of appending to it.
        val newRecipes = currentRecipes.toMutableList()
        // If the fetch throws, the handler ends the fetch without advancing the page, so the
        // next loadPage asks for the same page again.
        fetchJob = launch(coroutineHandler) {
            currentPage.value.let { page ->
                getRecipesDependingOnPosId(page).let { recipesList ->
                    newRecipes.addAll(postFilter(recipesList))
                    val uiState =
                        if (newRecipes.isEmpty()) {
                            BasicUiState.Empty
                        } else {
                            BasicUiState.Success(newRecipes)
                        }
                    // Judged on the raw count before postFilter. For example, 13 results ends
                    // paging, while 20 results filtered down to 5 still allows another load.
                    noMoreData.value = recipesList.size < 20
                    currentPage.value += 1
                    setState {
                        copy(
                            recipes = uiState,
                            isFetchingNewPage = false,
                        )
                    }
                }
            }
        }
    }

    // hook to filter fetched recipes further; returns them unchanged by default
    protected open fun postFilter(recipesList: List<Recipe>): List<Recipe> = recipesList

    protected open suspend fun getRecipesDependingOnPosId(
        currentPage: Int,
        recipeSort: RecipeSort = RecipeSort.NO_SORT,
    ): List<Recipe> {
        val filters = filterInstance.getSelectedFilters() + preferenceInstance.getPreferences()
        // With a point-of-sale id, the availability-aware query is used, with the guest count
        // defaulting to 4. Otherwise the plain paged query runs with the same filters and page
        // size.
        pointOfSaleStore.getPosId()?.let {
            return recipeRepositoryImp.getRecipesWithAvailableIngredients(
                filters,
                Recipe.defaultIncluded,
                20,
                currentPage,
                recipeSort = recipeSort,
                posId = it,
                guestCount = preferenceInstance.globalGuestCountOrNull() ?: 4,
            )
        }
        return recipeRepositoryImp.getRecipes(filters, Recipe.defaultIncluded, 20, currentPage)
    }

    /**
     * Any state other than Success, including Loading and Empty, yields an empty list.
     */
    internal open val currentRecipes: List<Recipe>
        get() =
            currentState.let {
                when (it.recipes) {
                    is BasicUiState.Success -> {
                        it.recipes.data
                    }

                    else -> {
                        emptyList()
                    }
                }
            }

    override fun createInitialState(): RecipesPageContract.State =
        RecipesPageContract.State(BasicUiState.Loading, false)

    override fun handleEvent(event: RecipesPageContract.Event) {
        TODO("Not yet implemented")
    }
}
