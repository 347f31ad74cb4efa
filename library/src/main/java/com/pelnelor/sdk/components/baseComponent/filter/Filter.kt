/*
 * Builds the filter dialog: it picks a filter view model from previousNavId, collects its state
 * and passes the counts, current values and handlers into the filter success view that TemplateDI
 * supplies.
 */
package com.pelnelor.sdk.components.baseComponent.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.pelnelor.core.viewModels.filter.FilterInstance
import com.pelnelor.core.viewModels.filter.FilterInstanceType
import com.pelnelor.core.viewModels.filter.FilterViewModel
import com.pelnelor.sdk.components.baseComponent.filter.success.FilterSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

/** The filter dialog of a recipe list; previousNavId names the list ("Catalog" or "Meal Planner"). */
open class Filter(val previousNavId: String, val onBack: () -> Unit, val onApply: () -> Unit) {
    /**
     * lazy creates the view model on first access, normally the first Content call; it is open, so
     * subclasses can supply their own.
     */
    open val filterVM: FilterViewModel by lazy {
        // Any value other than exactly "Catalog" selects MEAL_PLANNER, so a misspelt id silently
        // picks the meal planner filter.
        FilterInstance(if (previousNavId == "Catalog") FilterInstanceType.CATALOG else FilterInstanceType.MEAL_PLANNER).getViewModel()
    }

    @Composable
    fun Content() {
        // Each new uiState value recomposes the dialog with fresh counts and selections.
        val state by filterVM.uiState.collectAsState()
        TemplateDI.filter.success.view.Content(
            FilterSuccessParameters(
                difficulties = state.difficulty,
                costs = state.cost,
                times = state.time,
                onCostFilterChanged = filterVM::onCostFilterChanged,
                onTimeFilterChanged = filterVM::onTimeFilterChanged,
                onDifficultyChanged = filterVM::onDifficultyChanged,
                clearFilter = { filterVM.clear() },
                closeDialog = onBack,
                applyAndGo = { filterVM.applyFilter(); onApply() },
                numberOfResult = state.count
            )
        )
    }
}
