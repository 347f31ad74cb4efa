/*
 * Shows a recipe card and, when the card is clicked, a full-screen dialog that moves between
 * recipe detail, item selector and sponsor screens. bind writes a new state into a StateFlow, and
 * Content collects it and passes its fields to the companion View composable. View renders either
 * the caller's base composable or a RecipeCard backed by a RecipeViewModel. Both send clicks to
 * goToDetail, which sets dialogIsOpen. The dialog's NavHost starts at DETAIL and shares one
 * remembered NavController with back, goToItemSelector and goToSponsor.
 */
package com.pelnelor.sdk.components.recipeJourney

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.SuggestionsCriteria
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorContract
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorViewModel
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.sdk.components.itemSelector.ItemSelector
import com.pelnelor.sdk.components.recipeCard.RecipeCard
import com.pelnelor.sdk.components.recipeDetail.RecipeDetail
import com.pelnelor.sdk.components.sponsorDetail.SponsorDetail
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so Java callers and XML
 * inflation can build the view without naming every default.
 */
class RecipeJourney @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Holding the state in a StateFlow lets each bind reach Content through collectAsState and
     * trigger a recomposition.
     */
    private val state = MutableStateFlow(RecipeJourneyState())
    /**
     * When set, View renders this instead of a RecipeCard. It gets the recipe id and a click
     * callback that opens the detail dialog.
     */
    private var baseComposeView: (@Composable (recipeId: String, onClick: (String) -> Unit) -> Unit)? =
        null
    /**
     * Not part of the flow state, so a new value only reaches View when Content recomposes. The
     * state assignment in bind schedules that recomposition.
     */
    private var cookOnlyMode: Boolean = false
    fun bind(
        recipeId: String? = null,
        criteria: SuggestionsCriteria? = null,
        recipe: Recipe? = null,
        journeyIsInShelve: Boolean = true,
        cookOnlyMode: Boolean = false
    ) {
        // An explicit id wins over the recipe's own id. For example, bind(recipeId = "a", recipe
        // with id "b") journeys on "a".
        val localRecipeId = recipeId ?: recipe?.id
        // The whole state is replaced, so any argument left out reverts to its default. A state
        // equal to the current one is conflated by StateFlow and causes no recomposition.
        state.value = RecipeJourneyState(
            recipe,
            criteria,
            journeyIsInShelve,
            localRecipeId
        )
        this.cookOnlyMode = cookOnlyMode
    }

    @Composable
    override fun Content() {
        val recipeJourneyState = state.collectAsState()
        View(
            recipeId = recipeJourneyState.value.recipeId,
            recipe = recipeJourneyState.value.recipe,
            criteria = recipeJourneyState.value.criteria,
            cookOnlyMode = cookOnlyMode,
            isInShelve = recipeJourneyState.value.journeyIsInShelve,
            baseComposeView = baseComposeView
        )
    }

    /**
     * Declared as a data class so that StateFlow can compare states by value.
     */
    private data class RecipeJourneyState(
        val recipe: Recipe? = null,
        val criteria: SuggestionsCriteria? = null,
        val journeyIsInShelve: Boolean = true,
        val recipeId: String? = null,
    )

    companion object {
        @Composable
        fun View(
            recipeId: String? = null,
            criteria: SuggestionsCriteria? = null,
            recipe: Recipe? = null,
            cookOnlyMode: Boolean = false,
            isInShelve: Boolean = false,
            baseComposeView: (@Composable (recipeId: String, onClick: (String) -> Unit) -> Unit)? = null,
        ) {
            // The same controller drives both the local navigation helpers and the NavHost inside
            // NavigationDialog.
            val navController = rememberNavController()
            // Opening and closing the dialog only flips this flag. Navigation inside the dialog
            // leaves it untouched.
            val dialogIsOpen = remember { mutableStateOf(false) }
            fun goToItemSelector(itemId: String) {
                // A call such as goToItemSelector("42") navigates to "ITEM_SELECTOR/42", which
                // matches the "ITEM_SELECTOR/{ingredientId}" route with ingredientId "42".
                // launchSingleTop stops a second copy from stacking when that entry is already on
                // top.
                navController.navigate("ITEM_SELECTOR/$itemId") {
                    launchSingleTop = true
                }
            }

            fun goToDetail() {
                dialogIsOpen.value = true
            }

            fun back() {
                // On the start screen, back closes the dialog instead of popping. Anywhere deeper,
                // it returns to the previous screen.
                if (navController.currentBackStackEntry?.destination?.route == "DETAIL")
                    dialogIsOpen.value = false
                else
                    navController.popBackStack()
            }

            fun goToSponsor(sponsorId: String) {
                navController.navigate("SPONSOR/$sponsorId") {
                    launchSingleTop = true
                }
            }

            // Created once per View composition. The back and goToItemSelector references it keeps
            // stay usable because navController and dialogIsOpen are themselves remembered.
            val dynamicRecipeDetailViewModel =
                remember { DynamicRecipeDetailViewModel(::back, ::goToItemSelector) }
            val itemSelectorViewModel = remember { ItemSelectorViewModel() }

            if (baseComposeView != null) {
                (recipeId ?: recipe?.id)?.let {
                    // The callback ignores its string argument and just opens the dialog. It is
                    // remembered so the same lambda instance is handed over on every
                    // recomposition.
                    baseComposeView(
                        it,
                        remember(
                            dialogIsOpen
                        ) { { _: String -> goToDetail() } })
                }
                if (dialogIsOpen.value) {
                    NavigationDialog(
                        recipeId = recipeId ?: recipe?.id,
                        navController = navController,
                        dynamicRecipeDetailViewModel = dynamicRecipeDetailViewModel,
                        itemSelectorViewModel = itemSelectorViewModel,
                        cookOnlyMode = cookOnlyMode,
                        back = ::back,
                        goToSponsor = ::goToSponsor
                    )
                }
            } else {
                // Remembered with the id and criteria as keys, so a change to either refetches.
                // With neither an id nor criteria, the composition throws.
                val recipeViewModel = remember(recipeId ?: recipe?.id, criteria) {
                    RecipeViewModel().apply {
                        val id = recipeId ?: recipe?.id
                        // An id takes precedence over criteria, so criteria are only used when no
                        // id or recipe was given.
                        if (id != null) this.setEvent(
                            RecipeContract.Event.FetchRecipeFromId(
                                id
                            )
                        ) else if (criteria != null) this.setEvent(
                            RecipeContract.Event.FetchRecipeFromCriteria(
                                criteria
                            )
                        ) else error("recipe need an id or a criteria to start")
                        // Gives the card a way to open the dialog. The string the card passes is
                        // ignored.
                        this.goToDetail = { _: String -> goToDetail() }
                    }
                }

                RecipeCard.View(
                    vmRecipe = recipeViewModel,
                    isInShelve = isInShelve
                )

                if (dialogIsOpen.value) {
                    // The dialog's id comes from the recipe the view model fetched, not from the
                    // parameters. This is what lets a criteria-only journey open its detail. Until
                    // a recipe is loaded the id is null and the dialog stays empty.
                    val recipe = recipeViewModel.currentState.recipe
                    NavigationDialog(
                        recipeId = recipe?.id,
                        navController = navController,
                        dynamicRecipeDetailViewModel = dynamicRecipeDetailViewModel,
                        itemSelectorViewModel = itemSelectorViewModel,
                        cookOnlyMode = cookOnlyMode,
                        back = ::back,
                        goToSponsor = ::goToSponsor
                    )
                }
            }
        }

        @Composable
        private fun NavigationDialog(
            recipeId: String?,
            navController: NavHostController,
            dynamicRecipeDetailViewModel: DynamicRecipeDetailViewModel,
            itemSelectorViewModel: ItemSelectorViewModel,
            cookOnlyMode: Boolean,
            back: () -> Unit,
            goToSponsor: (String) -> Unit
        ) {
            // A dismiss request, such as a back press, goes through back, so it closes the dialog
            // on DETAIL and pops on the other screens. usePlatformDefaultWidth = false lets the
            // content grow past the platform's default dialog width.
            Dialog(
                onDismissRequest = back,
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                )
            ) {
                // A null id leaves the dialog open with no content.
                if (recipeId != null)
                    NavHost(
                        navController = navController,
                        startDestination = "DETAIL"
                    ) {
                        composable(route = "DETAIL") {
                            RecipeDetail.View(
                                viewModel = dynamicRecipeDetailViewModel,
                                recipeId = recipeId,
                                goToSponsor = goToSponsor,
                                cookOnlyMode = cookOnlyMode
                            )
                        }
                        composable(
                            route = "ITEM_SELECTOR/{ingredientId}"
                        ) {
                            // With no arguments bundle nothing is drawn. A missing ingredientId is
                            // passed on as null.
                            it.arguments?.apply {
                                ItemSelector.View(
                                    vmItemSelector = itemSelectorViewModel,
                                    ingredientId = this.getString("ingredientId"),
                                    back = {
                                        itemSelectorViewModel.setEvent(
                                            ItemSelectorContract.Event.ReturnToDetail
                                        )
                                        back()
                                    }
                                )
                            }
                        }

                        composable(
                            route = "SPONSOR/{sponsorId}"
                        ) {
                            val sponsorId = it.arguments?.getString("sponsorId")

                            // A route without a sponsor id renders nothing.
                            if (sponsorId != null) {
                                // A new SponsorDetail view is built each time this destination
                                // composes. Its Content is then called directly, so its composable
                                // runs inline inside this NavHost entry, and bind's previous
                                // callback is the journey's back.
                                val sponsorDetail = SponsorDetail(
                                    context = LocalContext.current
                                )
                                sponsorDetail.bind(sponsorId = sponsorId, previous = back)
                                sponsorDetail.Content()
                            }
                        }
                    }
            }
        }
    }

}
