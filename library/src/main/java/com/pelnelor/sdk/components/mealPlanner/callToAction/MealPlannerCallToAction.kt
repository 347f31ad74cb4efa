/*
 * Wraps a Compose success view from TemplateDI in an Android View, passing clicks on to a callback
 * set through bind.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

class MealPlannerCallToAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    fun bind(onclick: () -> Unit) {
        this.onclick = onclick
    }

    private var onclick: () -> Unit = {}

    @Composable
    override fun Content() {
        // The lambda reads onclick when clicked, not when composed, so a bind after first render
        // still applies; before any bind, clicks do nothing.
        TemplateDI.mealPlanner.callToAction.success.view.Content(
            MealPlannerCallToActionSuccessParameters(
                onclick = {
                    onclick()
                }
            )
        )
    }
}
