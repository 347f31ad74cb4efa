/*
 * Wraps a no-argument callback as a function object that only forwards each call.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

internal class CounterButtonAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }

}
