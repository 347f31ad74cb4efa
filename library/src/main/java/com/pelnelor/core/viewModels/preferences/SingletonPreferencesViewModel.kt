/*
 * Edits are held in state as checkable tag lists and mapped to and from saved lists of tag ids.
 * resetPreferences loads the saved ids and the backend tags into state, each edit then recounts
 * matching recipes, and applyPreferences writes the state back. The meaning of a check differs by
 * list: a checked diet is included, a checked ingredient is excluded, and an unchecked equipment
 * is excluded. getPreferences reads only storage, so it ignores edits that have not been applied.
 */
package com.pelnelor.core.viewModels.preferences

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.data.datasource.RecipeFilter
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.CheckableTag
import com.pelnelor.core.model.Tag
import com.pelnelor.core.notifier.preferences.PreferencesNotification
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.viewModels.preferences.PreferencesContract.Event
import com.pelnelor.core.viewModels.preferences.PreferencesContract.State
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The user's recipe preferences, saved on the device: guests, diets (recipes must have them),
 * disliked ingredients and missing equipment (recipes must not need them). Edits count the matching
 * recipes; only applyPreferences saves them and tells the recipe lists.
 */
class SingletonPreferencesViewModel : BaseViewModel<Event, State, PreferencesContract.Effect>() {
    companion object {
        const val LOCAL_GUEST_KEY = "miam_preferences_guests"
        private const val INCLUDE_KEY = "miam_preferences_include_tags"
        private const val EXCLUDE_KEY = "miam_preferences_exclude_tags"
        /**
         * Holds every listed ingredient id, checked or not. EXCLUDE_KEY keeps only checked ones,
         * so without this key unchecked ingredients would vanish on reload.
         */
        private const val INGREDIENTS_KEY = "miam_preferences_ingredient_tags"
    }

    private val prefs get() = UserPreferencesInstance.instance
    /**
     * Failures are only logged and the state is left as is, so a failed first load keeps
     * basicState at Loading.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, e -> LogHandler.error("Miam error in preferences $e") }
    /**
     * The previous count is cancelled before a new one starts, so a slow earlier response does not
     * replace a newer count.
     */
    private var countJob: Job? = null

    init {
        resetPreferences()
    }

    override fun createInitialState() =
        State(BasicUiState.Loading, PreferencesContent.ALL_PREFRENCES, null, 0, emptyList(), emptyList(), emptyList())

    override fun handleEvent(event: Event) {
        when (event) {
            Event.GoToSearch -> setState { copy(content = PreferencesContent.SEARCH_PREFRERENCES) }
            Event.GoBack -> setState { copy(content = PreferencesContent.ALL_PREFRENCES) }
        }
    }

    fun globalGuestCountOrNull(): Int? = prefs.getIntOrNull(LOCAL_GUEST_KEY)

    /** The saved preferences as recipe filters. */
    fun getPreferences(): Map<String, String> =
        filters(prefs.getListOrNull(INCLUDE_KEY).orEmpty(), prefs.getListOrNull(EXCLUDE_KEY).orEmpty())

    /**
     * Flips the tag with that id in all three lists. An unknown id changes nothing but still
     * triggers a count.
     */
    fun togglePreference(tagId: String) = edit {
        fun List<CheckableTag>.toggle() = map { if (it.tag.id == tagId) it.copy(isChecked = !it.isChecked) else it }
        copy(diets = diets.toggle(), ingredients = ingredients.toggle(), equipments = equipments.toggle())
    }

    fun addIngredientPreference(tag: Tag) = edit {
        // Any tag with the same id is removed first, so adding one twice leaves a single checked
        // entry at the end.
        copy(ingredients = ingredients.filter { it.tag.id != tag.id } + CheckableTag(tag, true), content = PreferencesContent.ALL_PREFRENCES)
    }

    fun changeGlobalGuest(guests: Int) = setState { copy(guests = guests) }

    /**
     * Guests are written only when set, so a null count keeps the saved value. The notification
     * goes out after every key is written, so listeners reading getPreferences see the new values.
     */
    fun applyPreferences() {
        currentState.guests?.let { prefs.putInt(LOCAL_GUEST_KEY, it) }
        prefs.putList(INCLUDE_KEY, included())
        prefs.putList(EXCLUDE_KEY, excluded())
        prefs.putList(INGREDIENTS_KEY, currentState.ingredients.map { it.tag.id })
        MiamDI.preferencesNotifier.push(PreferencesNotification.PreferencesUpdated)
    }

    /** Back to the saved preferences, with the tags read again from the backend. */
    fun resetPreferences() {
        launch(coroutineHandler) {
            val include = prefs.getListOrNull(INCLUDE_KEY).orEmpty()
            val exclude = prefs.getListOrNull(EXCLUDE_KEY).orEmpty()
            val tags = MiamDI.tagsRepository
            val diets = tags.getTags(mapOf("tag_type" to "diet")).map { CheckableTag(it, it.id in include) }
            // Equipment counts as available unless saved as excluded, so backend tags not seen
            // before start checked.
            val equipments = tags.getTags(mapOf("tag_type" to "equipment")).map { CheckableTag(it, it.id !in exclude) }
            // Each saved ingredient id costs one backend request. An ingredient is checked when
            // its id is in the exclude list.
            val ingredients = prefs.getListOrNull(INGREDIENTS_KEY).orEmpty().map { CheckableTag(tags.getTagById(it), it in exclude) }
            setState {
                // Positional copy: recipesFound keeps its old value until countRecipes below
                // replaces it.
                copy(BasicUiState.Success(Unit), PreferencesContent.ALL_PREFRENCES, globalGuestCountOrNull(), recipesFound, diets, ingredients, equipments)
            }
            MiamDI.preferencesNotifier.push(PreferencesNotification.PreferencesLoaded)
            countRecipes()
        }
    }

    private fun included() = currentState.diets.filter { it.isChecked }.map { it.tag.id }
    private fun excluded() = (currentState.ingredients.filter { it.isChecked } + currentState.equipments.filter { !it.isChecked }).map { it.tag.id }

    /**
     * An empty list adds no key, so with nothing selected the map is empty. Ids are joined with
     * commas, so ["a", "b"] gives "a,b".
     */
    private fun filters(include: List<String>, exclude: List<String>) = buildMap {
        if (include.isNotEmpty()) put(RecipeFilter.INCLUDE_TAGS.filterName, include.joinToString(","))
        if (exclude.isNotEmpty()) put(RecipeFilter.EXCLUDE_TAGS.filterName, exclude.joinToString(","))
    }

    private fun edit(reduce: State.() -> State) {
        setState(reduce)
        countRecipes()
    }

    private fun countRecipes() {
        countJob?.cancel()
        countJob = launch(coroutineHandler) {
            val count = MiamDI.recipeRepository.getRecipeNumberOfResult(filters(included(), excluded()))
            setState { copy(recipesFound = count) }
        }
    }
}
