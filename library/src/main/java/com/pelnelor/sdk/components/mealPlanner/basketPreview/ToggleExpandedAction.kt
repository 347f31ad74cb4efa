/*
 * Flips the shared expanded flag. Because the flag is Compose state, readers recompose with the
 * new value.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(private val expandedState: MutableState<Boolean>) : () -> Unit {

	override fun invoke() { expandedState.value = !expandedState.value }

}
