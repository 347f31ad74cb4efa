/*
 * Hosts a Compose screen inside a classic Android view: the toolbar, one card per meal slot, and a
 * budget footer in a scaffold with pull-to-refresh. Everything reads from mealsViewModel.uiState.
 * The meals list drives the cards, and totalPrice drives the footer together with the budget and
 * meal count read from BudgetRepository. Card actions call goToRecipeSelector with the slot index
 * or remove that slot through the view model. The footer action calls onComfirm and then adds the
 * recipes to the groceries list.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.sdk.viewModels.mealPlanner.meals.MealPlannerMealsViewModel
import com.pelnelor.core.model.MealPlannerRecipe
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.mealPlanner.MealPlannerRecipeCard
import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.templateParameters.mealPlanner.planner.BudgetPlannerFooterParameters
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * JvmOverloads generates the (Context) and (Context, AttributeSet) constructors, so the view can
 * be inflated from XML layouts.
 */
class MealPlanner @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attr, defStyle) {

    /**
     * Created once per view instance and returned by the AndroidView factory, so the same toolbar
     * object is reused across recompositions.
     */
    internal val mealPlannerToolbar: MealPlannerToolbar = MealPlannerToolbar(context)

    /**
     * View model containing all meals
     */
    internal val mealsViewModel = MealPlannerMealsViewModel()

    /**
     * Action to perform when change meal action is call from meal cards
     */
    var goToRecipeSelector: (Int) -> Unit = { }

    /**
     * Action to perform when validate action is call from footer of meals list
     */
    var onComfirm: () -> Unit = { }

    /**
     * Error handler in the coroutine of the view
     */
    internal val coroutineHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Compose Content of the view
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        DisposableEffect(Unit) {
            onDispose { }
        }

        val scope = rememberCoroutineScope()
        var refreshing by remember {
            mutableStateOf(false)
        }
        // onRefresh launches in the composition scope with coroutineHandler, whose lambda ignores
        // every exception, so a failure inside the launched block does not crash the app.
        val pullState =
            rememberPullRefreshState(
                refreshing = refreshing,
                onRefresh = {
                    scope.launch(coroutineHandler) {
                        refreshing = true
                        refreshing = false
                    }
                }
            )

        Scaffold(
            bottomBar = { footerSection() },
            backgroundColor = Color.Transparent
        ) {
            // Applying the scaffold's inner padding keeps the list clear of the footer bottom bar,
            // and pullRefresh wires the swipe gesture to pullState.
            Box(Modifier.padding(it).pullRefresh(pullState)) {
                Column {
                    AndroidView(factory = { mealPlannerToolbar })
                    Meals()
                }
                // Placed after the Column inside the Box, so the indicator draws on top of the
                // toolbar and cards.
                PullRefreshIndicator(refreshing, pullState, Modifier.align(Alignment.TopCenter))
            }
        }
    }

    /**
     * All currently selected meals
     */
    @Composable
    fun Meals() {
        // collectAsState makes Meals recompose on every new uiState emission.
        val uiState by mealsViewModel.uiState.collectAsState()
        // Only the second argument renders anything. It receives the meals list and throws
        // IllegalArgumentException if that list is null. Each index is captured per card, so
        // removeRecipe targets the slot at that position.
        ManagementResourceState(
            uiState.meals,
            { list: List<MealPlannerRecipe>? ->
                requireNotNull(list).forEachIndexed { index, recipe ->
                    MealPlannerCardSection(
                        recipe = recipe,
                        index = index,
                        context = context,
                        goToChangeRecipe = { goToRecipeSelector(it) },
                        removeRecipe = { mealsViewModel.removeRecipe(index) },
                    )
                }
            },
            { },
            { },
            { }
        )
    }

    /**
     * Card representing a meal currently selected
     */
    @Composable
    fun MealPlannerCardSection(
        recipe: MealPlannerRecipe?,
        index: Int,
        context: Context,
        goToChangeRecipe: (Int) -> Unit,
        removeRecipe: () -> Unit,
    ) {
        // Keyed on recipeId, so this value changes only when the slot's recipe id changes.
        val recipeID = remember(recipe?.recipeId) { recipe?.recipeId }

        // The card is rebuilt only when recipeID changes. Its price and actions are set once at
        // creation, so a new price under the same id does not reach an existing card.
        val recipeCard = remember(recipeID) {
            // A null id yields a null card, and nothing renders in the card branch.
            recipeID?.let {
                MealPlannerRecipeCard(context).apply {
                    setIdRecipe(it)
                    setPrice(recipe?.price ?: 0.0)
                    setChangeAction { goToChangeRecipe(index) }
                    setDeleteAction(removeRecipe)
                }
            }
        }

        // Fade-in is staggered by slot: index 3 waits 100 × 3 = 300 ms. Exit has zero duration, so
        // removal is instant.
        AnimatedVisibility(
            visible = recipe != null,
            enter = fadeIn(animationSpec = tween(delayMillis = 100 * index)),
            exit = fadeOut(animationSpec = tween(delayMillis = 0, durationMillis = 0)),
        ) {
            // key(card) forces a fresh AndroidView when the card instance changes, because an
            // AndroidView calls its factory only once.
            recipeCard?.let { card -> key(card) { AndroidView(factory = { card }) } }
        }

        // The visible conditions are opposite, so exactly one of the card and the placeholder is
        // shown for a slot.
        AnimatedVisibility(
            visible = recipe == null,
            enter = slideInHorizontally(),
            exit = fadeOut(animationSpec = tween(delayMillis = 0, durationMillis = 0)),
        ) {
            // Placeholder slot that opens the recipe selector for this index
            Box(Modifier.fillMaxWidth().clickable { goToChangeRecipe(index) })
        }
    }

    /**
     * Footer of all meals
     */
    @Composable
    fun footerSection() {
        val uiState by mealsViewModel.uiState.collectAsState()
        // The footer view comes from TemplateDI. Its parameters are rebuilt on each recomposition,
        // so the budget and meal count are re-read from BudgetRepository each time.
        TemplateDI.mealPlanner.plannerFooter.view.Content(
            parameters = BudgetPlannerFooterParameters(
                maxBudget = BudgetRepository.getBudget(),
                totalPrice = uiState.totalPrice,
                mealsCount = BudgetRepository.getMealCount()
            ) {
                // onComfirm runs before the view model adds recipes to the groceries list.
                onComfirm()
                mealsViewModel.addRecipesToGroceriesList()
            }
        )
    }
}
