/*
 * Wraps a callback and passes every call straight through to it.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

private class CounterButtonAction(
    private val action: () -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        action()
    }
}
