/*
 * Tests whether a laid-out item overlaps a list viewport; implementations supply the viewport
 * offsets, and checkIfVisible compares them with the item's bounds in its parent.
 */
package com.pelnelor.sdk.components.baseComponent.lifeCycle

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

interface ListVisibilityInfo {
    val viewportStartOffset: Float
    val viewportEndOffset: Float
}

// True when the item's bounds in its parent overlap the visible viewport area
fun checkIfVisible(coordinates: LayoutCoordinates, visibilityInfo: ListVisibilityInfo): Boolean {
    // With start 100 and end 900, the tested area spans x 0..900 and y 100..900.
    val parentSize = Rect(
        left = 0f,
        top = visibilityInfo.viewportStartOffset,
        right = visibilityInfo.viewportEndOffset,
        bottom = visibilityInfo.viewportEndOffset
    )
    val bounds = coordinates.boundsInParent()

    // Edges that only touch do not count as overlap.
    return parentSize.overlaps(bounds)
}
