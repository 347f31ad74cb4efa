/*
 * Applies each horizontal drag step to a shared offset kept between zero and -maxSwipeDistance,
 * then sets a close-icon flag from that offset.
 */
package com.pelnelor.sdk.ui.mealPlanner.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

private class RecipeCardSwipeDragHandler(
    private val maxSwipeDistance: Float,
    private val showCloseIcon: MutableState<Boolean>,
    private val threshold: Float,
    private val offsetX: MutableState<Float>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        val newOffsetX = offsetX.value + dragAmount
        // Out-of-range steps are dropped, not clamped: with a maximum of 100 and an offset of -90,
        // a -20 drag leaves the offset at -90.
        if (newOffsetX <= 0f && newOffsetX >= -maxSwipeDistance) {
            offsetX.value = newOffsetX
        }
        change.consume()

        showCloseIcon.value = offsetX.value <= -threshold
    }
}
