package com.pelnelor.sdk.components.budget.callToAction

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccessParameters

/**
 * BudgetCallToAction is a composable view that displays the call to action button for the budget meal planner.
 * @param context The context of the view.
 * @param attrs The attributes of the view.
 * @param defStyleAttr The default style attribute of the view. Defaults to 0.
 */
class BudgetCallToAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * No-op until bind is called, so a tap before binding does nothing.
     */
    private var action: () -> Unit = {}

    /**
     * Binds the action to the call to action button.
     * @param action The action to bind.
     */
    fun bind(action: () -> Unit) {
        // Stored only, not observed by Compose; the next tap uses it without recomposing.
        this.action = action
    }

    @Composable
    override fun Content() {
        // The wrapper lambda reads the field at tap time, so a later bind still takes effect.
        TemplateDI.mealPlannerCallToAction.success.view.Content(
            MealPlannerCallToActionSuccessParameters(
                onclick = { action.invoke() },
            ),
        )
    }
}
