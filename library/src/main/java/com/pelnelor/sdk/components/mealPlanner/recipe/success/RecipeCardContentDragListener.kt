/*
 * Moves a swipeable card left as the user drags horizontally, writing the shared offset state and
 * turning on the close icon once the swipe passes a threshold.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

internal class RecipeCardContentDragListener(
    private val maxSwipeDistance: Float,
    private val showCloseIcon: MutableState<Boolean>,
    private val threshold: Float,
    private val offsetX: MutableState<Float>,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Float,
    ) {
        val newOffset = offsetX.value + dragAmount
        // Only allow swiping left, up to the maximum swipe distance
        if (newOffset <= 0f && newOffset >= -maxSwipeDistance) {
            offsetX.value = newOffset
        }
        // Marks the pointer change as consumed so other handlers that check consumption do not
        // also act on this drag.
        change.consume()
        // This is checked after the bounds test, and a move that would go right of 0 or past
        // -maxSwipeDistance is dropped whole, so the offset stays put; with threshold 40 and
        // offset -50, the icon shows.
        showCloseIcon.value = offsetX.value <= -threshold
    }
}
