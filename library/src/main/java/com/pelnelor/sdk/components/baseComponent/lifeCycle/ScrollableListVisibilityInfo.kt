package com.pelnelor.sdk.components.baseComponent.lifeCycle

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density

class ScrollableListVisibilityInfo(
    private val scrollState: ScrollState,
    private val density: Density
): ListVisibilityInfo {

    // In pixels, as the item bounds they are compared with.
    override val viewportStartOffset: Float
        get() = scrollState.value.toFloat()

    override val viewportEndOffset: Float
        get() = (scrollState.value + scrollState.viewportSize).toFloat()
}
