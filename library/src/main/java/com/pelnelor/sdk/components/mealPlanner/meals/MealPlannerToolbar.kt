/*
 * Hosts a meal-planner budget form inside a Compose-backed Android view and sends user edits to a
 * form view model it owns. Content collects that view model's state and builds a parameter object
 * from the current values and callbacks. It then hands that object to the toolbar template taken
 * from TemplateDI for rendering. On submit, a coroutine asks the view model for recipes that fit
 * the budget, meal count and guest count. The list reaches the callback set through bind only if
 * the view model's state then reads SUCCESS.
 */
package com.pelnelor.sdk.components.mealPlanner.meals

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

class MealPlannerToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each view instance creates its own view model, so two toolbars never share form state.
     */
    private val formViewModel = MealPlannerFormViewModel()

    private var onRecipeFounded: (List<String>) -> Unit = {}

    /**
     * Logs exceptions that escape a submit coroutine, such as one thrown by the refresh call in
     * loadRecipe's failure branch.
     */
    internal val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in MealPlannerToolbar $exception")
    }

    /**
     * Each call replaces the previous callback. Until bind is called, found recipes go to a no-op.
     */
    fun bind(onRecipeFounded: (List<String>) -> Unit = {}) {
        this.onRecipeFounded = onRecipeFounded
    }

    private suspend fun loadRecipe(budget: Int, numberOfMeals: Int, numberOfGuests: Int) {
        runCatching {
            val list =
                formViewModel.getRecipesForBudgetConstraint(
                    budget,
                    numberOfMeals,
                    numberOfGuests
                )
            // The state is checked after the call returns, so a list fetched while the view model
            // reports a non-success state is dropped.
            if (formViewModel.currentState.uiState == ComponentUiState.SUCCESS) {
                onRecipeFounded(list)
            }
        }.onFailure {
            // On failure, refresh the maximum recipe count for the current constraint
            formViewModel.getRecipesMaxCountForBudgetConstraint(budget, numberOfGuests)
        }
    }

    @Composable
    override fun Content() {
        // Every state emission recomposes Content, which rebuilds params with fresh values.
        val mealPlannerFormState by formViewModel.uiState.collectAsState()
        // This scope belongs to the composition, so leaving it cancels any submit still running.
        val scope = rememberCoroutineScope()

        // Uses whatever budget and guest count the form state holds when the create event arrives.
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                formViewModel.getRecipesMaxCountForBudgetConstraint(
                    mealPlannerFormState.budget,
                    mealPlannerFormState.numberOfGuests
                )
            }
        }

        // refreshMaxMealCount ignores its second argument and always reads the guest count from
        // the current state. A null budget falls back to the state's budget.
        val params =
            MealPlannerFormSuccessParameters(
                budget = mealPlannerFormState.budget,
                numberOfGuests = mealPlannerFormState.numberOfGuests,
                numberOfMeals = mealPlannerFormState.numberOfMeals,
                uiState = mealPlannerFormState.uiState,
                setBudget = { formViewModel.setBudget(it) },
                setNumberOfGuests = { formViewModel.setNumberOfGuests(it) },
                setNumberOfMeals = { formViewModel.setNumberOfMeals(it) },
                maxMealCount = mealPlannerFormState.recipeMaxCount,
                currentRemainingRecipeCountFlow = formViewModel.recipeCountFlow,
                refreshMaxMealCount = { budget, _ ->
                    formViewModel.getRecipesMaxCountForBudgetConstraint(budget ?: formViewModel.currentState.budget, formViewModel.currentState.numberOfGuests)
                },
                submit = { budget, numberOfMeals, numberOfGuests ->
                    scope.launch(coroutineHandler) {
                        loadRecipe(budget, numberOfMeals, numberOfGuests)
                    }
                }
            )

        TemplateDI.mealPlanner.toolbar.view.Content(params)
    }
}
