/*
 * Hosts the meal planner recap inside a classic Android view. It collects the view model's UI
 * state and passes the meal count, total price and a callback to the recap view found at
 * TemplateDI.mealPlanner.recap.
 */
package com.pelnelor.sdk.components.mealPlanner.recap

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView

import com.pelnelor.core.viewModels.mealPlanner.recap.MealPlannerRecapViewModel
import com.pelnelor.sdk.components.mealPlanner.recap.success.MealPlannerRecapParameters
import com.pelnelor.sdk.di.TemplateDI

class MealPlannerRecap @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val recapVM = MealPlannerRecapViewModel()

    /**
     * The lambda below reads this property on each call, so a value assigned after composition is
     * still used.
     */
    var action: () -> Unit = {}

    @Composable
    override fun Content() {
        // Each new state from uiState triggers recomposition with fresh values.
        val state = recapVM.uiState.collectAsState()
        TemplateDI.mealPlanner.recap.view.Content(MealPlannerRecapParameters(
            numberOfMeals = state.value.numberOfMeals,
            totalPrice = state.value.totalPrice,
        ) { action() }
        )
    }
}
