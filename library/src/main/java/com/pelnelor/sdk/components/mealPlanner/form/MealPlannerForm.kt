package com.pelnelor.sdk.components.mealPlanner.form

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.viewModels.mealPlanner.form.MealPlannerFormViewModel
import com.pelnelor.sdk.components.baseComponent.lifeCycle.OnLifecycleEvent
import com.pelnelor.sdk.components.mealPlanner.form.success.MealPlannerFormSuccessParameters
import com.pelnelor.sdk.di.TemplateDI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The Meal Planner component to create a meal for a given number of guests, meals and a maximum budget.
 * Call bind to set the callback that receives the resulting list of recipes.
 */
class MealPlannerForm @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val viewModel = MealPlannerFormViewModel()

    /**
     * Defaults to a no-op, so the results of a submit made before bind are discarded.
     */
    private var onRecipeFounded: (List<String>) -> Unit = {}

    /**
     * Method to set callback to event.
     * This callback is used to return the generated recipes.
     */
    fun bind(
        onRecipeFounded: (List<String>) -> Unit = {}
    ) {
        // The field is read only when results arrive, so rebinding also redirects a submit already
        // in flight.
        this.onRecipeFounded = onRecipeFounded
    }

    init {
        viewModel.onInitComponent()
    }

    private suspend fun loadRecipe(
        maxBudget: Int,
        mealCount: Int,
        guestCount: Int
    ) {

        // A failed lookup stops here and never reaches coroutineHandler. Instead, the recipe max
        // count is refreshed for the same budget and guest count.
        try {
            val recipes = viewModel.getRecipesForBudgetConstraint(
                budget = maxBudget,
                mealCount = mealCount,
                guestCount = guestCount
            )
            // Recipes reach the callback only when the view model reports SUCCESS after the
            // lookup; any other state drops them without notice.
            if (viewModel.currentState.uiState == ComponentUiState.SUCCESS) {
                onRecipeFounded.invoke(recipes)
            }
        } catch (e: Throwable) {
            // On failure, refresh the maximum recipe count for the current constraints
            viewModel.getRecipesMaxCountForBudgetConstraint(maxBudget, guestCount)
        }
    }


    @Composable
    override fun Content() {
        val currentState by viewModel.uiState.collectAsState()
        // The scope belongs to this composition, so pending submits are cancelled when Content
        // leaves it.
        val scope = rememberCoroutineScope()

        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Seeds the recipe max count from the current budget and guest count once the
                    // lifecycle is created.
                    viewModel.getRecipesMaxCountForBudgetConstraint(currentState.budget, currentState.numberOfGuests)
                }
                else -> {}
            }
        }


        TemplateDI.mealPlanner.form.success.view.Content(
            parameters = MealPlannerFormSuccessParameters(
                budget = currentState.budget,
                numberOfGuests = currentState.numberOfGuests,
                numberOfMeals = currentState.numberOfMeals,
                uiState = currentState.uiState,
                setBudget = { viewModel.setBudget(it) },
                setNumberOfGuests = { viewModel.setNumberOfGuests(it) },
                setNumberOfMeals = { viewModel.setNumberOfMeals(it) },
                maxMealCount = currentState.recipeMaxCount,
                currentRemainingRecipeCountFlow = viewModel.recipeCountFlow,
                refreshMaxMealCount = { maxBudget, _ ->
                    viewModel.getRecipesMaxCountForBudgetConstraint(maxBudget ?: viewModel.currentState.budget, viewModel.currentState.numberOfGuests)
                },
                submit = { maxBudget, mealCount, guestCount ->
                    scope.launch(coroutineHandler) {
                        loadRecipe(
                            maxBudget = maxBudget,
                            mealCount = mealCount,
                            guestCount = guestCount
                        )
                    }
                }
            )
        )
    }

    /**
     * Logs failures that escape a submit coroutine instead of letting them propagate.
     */
    internal val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in MealPlannerForm $throwable")
    }
}
