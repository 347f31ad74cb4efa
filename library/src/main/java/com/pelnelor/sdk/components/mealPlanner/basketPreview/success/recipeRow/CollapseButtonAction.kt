/*
 * Wraps a callback so that each call first flips the shared expanded flag and then runs the
 * callback.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

import androidx.compose.runtime.MutableState

private class CollapseButtonAction(
    private val action: () -> Unit,
    private val expandedState: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        expandedState.value = !expandedState.value
        action()
    }
}
