/*
 * Provides an Android View whose Compose content is a meal planner. It owns a meals view model and
 * a form view model, and cancels both when its content leaves the composition. Budget and
 * meal-count changes go to the form view model, and onChange reloads recipes from the form's
 * current values. Each recipe slot shows either an Android recipe card or a placeholder. Slot
 * actions call goToRecipeSelector with the slot index or remove the recipe through the meals view
 * model, and the footer combines repository budget data with the meals state's total price.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.model.MealPlannerRecipe
import com.pelnelor.core.viewModels.mealPlanner.form.MealPlannerFormViewModel
import com.pelnelor.core.viewModels.mealPlanner.meals.MealPlannerMealsViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealsFooterParameters
import com.pelnelor.sdk.components.mealPlanner.recipe.MealPlannerRecipeCard
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderParameters
import com.pelnelor.sdk.di.TemplateDI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Compose content is supplied through Content(), and the pull-refresh APIs it uses need the
 * experimental Material opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
class MealPlanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    // region properties
    internal val mealsViewModel: MealPlannerMealsViewModel = MealPlannerMealsViewModel()
    /**
     * Created with the view and never replaced, so every composition of this view talks to the
     * same two view model instances.
     */
    internal val formViewModel: MealPlannerFormViewModel = MealPlannerFormViewModel()

    /**
     * Receives the index of the slot whose recipe should be replaced; the default does nothing
     * until the host assigns a handler.
     */
    var goToRecipeSelector: (Int) -> Unit = {}
    /**
     * Called from the footer just before the planned recipes are added to the groceries list.
     */
    var onComfirm: () -> Unit = {}

    // endregion properties

    internal val coroutineHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * If the budget-constrained query throws, this falls back to the max-count query, which takes
     * only budget and guest count.
     */
    internal suspend fun loadRecipe(budget: Int, numberOfMeals: Int, numberOfGuests: Int) {
        try {
            formViewModel.getRecipesForBudgetConstraint(budget, numberOfMeals, numberOfGuests)
            // Only a thrown exception triggers the fallback below; a call that returns without
            // reaching SUCCESS leaves the form state as it is.
            if (formViewModel.currentState.uiState != ComponentUiState.SUCCESS) {
                return
            }
        } catch (e: Throwable) {
            formViewModel.getRecipesMaxCountForBudgetConstraint(budget, numberOfGuests)
        }
    }

    @Composable
    override fun Content() {
        // Keyed on Unit, so the effect registers once per entry into the composition, and both
        // view models are cancelled only when Content is disposed.
        DisposableEffect(Unit) {
            onDispose {
                mealsViewModel.cancel()
                formViewModel.cancel()
            }
        }
        val scope = rememberCoroutineScope()
        val formState = formViewModel.uiState.collectAsState()
        // One flag is shared by the pull-refresh state and the content, so whichever side updates
        // it also moves the indicator.
        val isRefreshing = remember { mutableStateOf(false) }
        // The refresh lambda gets the composition scope, this view and the flag, so the refresh
        // work can run on the scope and reset isRefreshing when it finishes.
        val pullRefreshState = rememberPullRefreshState(isRefreshing.value, { refreshMealPlanner(scope, this, isRefreshing) })
        Scaffold(
            bottomBar = {
                footerSection()
            },
            backgroundColor = Color.Transparent,
            content = { MealPlannerContent(it, pullRefreshState, this, formState, scope, isRefreshing) }
        )
    }

    internal fun onBudgetChanged(newBudget: Int) = formViewModel.setBudget(newBudget)

    internal fun onRecipeCountChanged(newCount: Int) = formViewModel.setNumberOfMeals(newCount)

    /**
     * Reads budget, meals and guests at call time, so setBudget or setNumberOfMeals must run
     * before this to take effect.
     */
    internal suspend fun onChange() = with(formViewModel.currentState) { loadRecipe(budget, numberOfMeals, numberOfGuests) }

    // region sections
    @Composable
    fun Meals() {
        // Recomposes whenever the meals state changes, rebuilding one card section per entry; null
        // entries become placeholder slots.
        val state by mealsViewModel.uiState.collectAsState()
        ManagementResourceState(
            resourceState = state.meals,
            successView = {
                requireNotNull(it)
                it.forEachIndexed { index, recipe ->
                    MealPlannerCardSection(
                        recipe,
                        index,
                        context,
                        { selectedIndex ->
                            mealsViewModel.calculAvailableBudgetOnNavigateToReplaceRecipe(state.totalPrice, recipe?.price)
                            // Before navigating, the view model works out the budget left for a
                            // replacement from the current total and this slot's price, which is
                            // null for an empty slot.
                            goToRecipeSelector(selectedIndex)
                        },
                        { mealsViewModel.removeRecipe(index) }
                    )
                }
            },
            errorView = {},
            emptyView = {},
            loadingView = {}
        )

    }

    @Composable
    fun footerSection() {
        val state by mealsViewModel.uiState.collectAsState()

        // The footer's budget and meal count come from BudgetRepository, while the spent amount
        // comes from the meals state, so the two sources can update separately.
        TemplateDI.mealPlanner.footer.view.Content(MealsFooterParameters(
            budget = BudgetRepository.budget,
            recipesPrice = state.totalPrice,
            recipeCount = BudgetRepository.mealCount,
            addAllToBasket = {
                onComfirm()
                mealsViewModel.addRecipesToGroceriesList()
            }
        ))
    }

    @Composable
    fun MealPlannerCardSection(
        recipe: MealPlannerRecipe?,
        index: Int,
        context: Context,
        goToChangeRecipe: (Int) -> Unit,
        removeRecipe: () -> Unit
    ) {
        val recipeId = remember(
            recipe?.recipeId
        ) {
            recipe?.recipeId
        }
        // A card is built only when the recipe id changes, so a new price or index for the same id
        // keeps the values and actions captured at creation; with no id there is no card.
        val displayedRecipe = remember(recipeId) {
            recipeId?.let { recipeId ->
                MealPlannerRecipeCard(context).also { card ->
                    card.idRecipe = recipeId
                    // A missing price is shown as 0.0.
                    card.price = recipe?.price ?: 0.0
                    card.changeAction = { goToChangeRecipe(index) }
                    card.deleteAction = removeRecipe
                }

            }
        }

        // Enter delays are staggered by slot, so index 3 fades in after 300 ms; the exit has zero
        // duration, so the card vanishes at once.
        AnimatedVisibility(
            visible = recipe != null,
            enter = fadeIn(animationSpec = tween(delayMillis = index * 100)),
            exit = fadeOut(animationSpec = tween(0, 0))
        ) {
            // The factory runs once for each card, and a card exists only while recipe is
            // non-null.
            displayedRecipe?.let { card ->
                key(card) {
                    AndroidView(modifier = Modifier.padding(10.dp), factory = { card })
                }
            }
        }

        // Shown only for an empty slot, and its action opens the recipe selector for the same
        // index a card's change action would use.
        AnimatedVisibility(
            visible = recipe == null,
            enter = slideInHorizontally(),
            exit = fadeOut(animationSpec = tween(0, 0))
        ) {
            TemplateDI.mealPlanner.recipePlaceholder.view.Content(MealPlannerRecipePlaceholderParameters(action = { goToChangeRecipe(index) }))
        }
    }
    // endregion sections

}
