/*
 * Holds recipe filter state for subclasses, which supply the recipe count and the map of selected
 * filters. Every change goes through update, which applies a reducer to the state and then calls
 * getRecipeCount, so the count follows each change. clear returns the options to
 * createInitialState. Recipe lists learn of changes only when applyFilter emits OnUpdate on the
 * flow that observeSideEffect exposes.
 */
package com.pelnelor.core.viewModels.filter

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.data.repository.recipe.RecipeRepositoryImp
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.core.model.CatalogFilterOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Recipe filter options (difficulty, cost, time, search, category, favourites). Every change of the
 * options recounts the matching recipes; applyFilter tells the recipe lists to reload.
 */
abstract class FilterViewModel : BaseViewModel<FilterContract.Event, FilterContract.State, FilterContract.Effect>() {
    protected val coroutineHandler = CoroutineExceptionHandler { _, e -> LogHandler.error("Miam error in FilterViewModel $e") }
    protected val recipeRepositoryImp: RecipeRepositoryImp by lazy { MiamDI.recipeRepository }
    /**
     * Created with no replay. An OnUpdate emitted while nothing collects is not delivered to
     * collectors that subscribe later.
     */
    private val sideEffect = MutableSharedFlow<FilterEffect>()

    /**
     * This runs in the base constructor, before any subclass property initialisers. An override of
     * getRecipeCount therefore cannot rely on subclass fields here.
     */
    init {
        getRecipeCount()
    }

    abstract fun getRecipeCount()
    abstract fun getSelectedFilters(): Map<String, String>

    /**
     * Every option starts unselected, so activeFilterCount is 0 after clear.
     */
    override fun createInitialState() = FilterContract.State(
        difficulty = listOf(
            option("1", "recipe_difficulty_low", miamStrings?.com_pelnelor_recipe_difficulty_low),
            option("2", "recipe_difficulty_medium", miamStrings?.com_pelnelor_recipe_difficulty_medium),
            option("3", "recipe_difficulty_high", miamStrings?.com_pelnelor_recipe_difficulty_high),
        ),
        cost = listOf(
            option("0-5", "filter_less_than_five_euros", miamStrings?.com_pelnelor_filter_less_than_five_euros),
            option("5-10", "filter_between_five_and_ten_euros", miamStrings?.com_pelnelor_filter_between_five_and_ten_euros),
            option("10-1000", "filter_more_than_ten_euros", miamStrings?.com_pelnelor_filter_more_than_ten_euros),
        ),
        time = listOf(
            option("15", "filter_less_than_fifteen_minutes", miamStrings?.com_pelnelor_filter_less_than_fifteen_minutes),
            option("30", "filter_less_than_thirteen_minutes", miamStrings?.com_pelnelor_filter_less_than_thirteen_minutes),
            option("60", "filter_less_than_one_hour", miamStrings?.com_pelnelor_filter_less_than_one_hour),
            option("120", "filter_less_than_two_hours", miamStrings?.com_pelnelor_filter_less_than_two_hours),
        ),
    )

    private fun option(name: String, key: String, res: dev.icerock.moko.resources.StringResource?) =
        CatalogFilterOptions(name, I18n.string(key, res).localised, false)

    override fun handleEvent(event: FilterContract.Event) {}

    /**
     * Counts selected options in the three lists only; search, category and favourites are not
     * counted. Example: two difficulties and one cost give 3.
     */
    val activeFilterCount: Int
        get() = currentState.run { (difficulty + cost + time).count { it.isSelected } }

    /** Several difficulties may be chosen; cost and time keep one option each. */
    fun onDifficultyChanged(option: CatalogFilterOptions) =
        update { copy(difficulty = difficulty.map { if (it.name == option.name) it.copy(isSelected = !it.isSelected) else it }) }

    fun onCostFilterChanged(option: CatalogFilterOptions) = update { copy(cost = cost.single(option)) }
    fun onTimeFilterChanged(option: CatalogFilterOptions) = update { copy(time = time.single(option)) }

    /**
     * Choosing the option that is already selected clears it, and choosing another clears all the
     * rest. Example: with 0-5 selected, choosing 0-5 leaves none and choosing 5-10 leaves only
     * 5-10.
     */
    private fun List<CatalogFilterOptions>.single(option: CatalogFilterOptions) =
        map { it.copy(isSelected = it.name == option.name && !it.isSelected) }

    fun setSearchString(searchString: String?) = update { copy(searchString = searchString) }
    /**
     * Choosing a category drops favourites, and setFavorite drops the category, so after either
     * call at most one of them is set.
     */
    fun setCat(categoryId: String) = update { copy(category = categoryId, isFavorite = false) }
    fun setFavorite() = update { copy(isFavorite = true, category = null) }

    /** The category, favourites and search word of [page]; none for null. */
    fun setPage(page: FilterContract.State?) =
        update { copy(searchString = page?.searchString, category = page?.category, isFavorite = page?.isFavorite ?: false) }

    /**
     * Applies at once, whereas setSearchString alone only updates the state and the count.
     */
    fun setSearchStringAndApply(searchString: String) {
        setSearchString(searchString)
        applyFilter()
    }

    /**
     * launch returns at once, so this call returns before any collector reacts.
     */
    fun applyFilter() {
        launch { sideEffect.emit(FilterEffect.OnUpdate) }
    }

    fun clear() = update { createInitialState() }

    fun observeSideEffect(): Flow<FilterEffect> = sideEffect

    /**
     * The state is set before the count is requested, so a getRecipeCount that reads the state
     * sees the new options.
     */
    private fun update(reduce: FilterContract.State.() -> FilterContract.State) {
        setState(reduce)
        getRecipeCount()
    }
}
