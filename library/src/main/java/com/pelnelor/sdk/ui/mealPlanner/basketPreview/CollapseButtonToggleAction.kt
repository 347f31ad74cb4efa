/*
 * Flips the shared expanded flag before running the wrapped action, so any read of the flag inside
 * the action already sees the new value.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState

internal class CollapseButtonToggleAction(
    private val action: () -> Unit,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        action()
    }
}
