package com.pelnelor.sdk.components.baseComponent.lifeCycle

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density

class ScrollableListVisibilityInfo(
    private val scrollState: ScrollState,
    private val density: Density
): ListVisibilityInfo {

    override val viewportStartOffset: Float
        get() = with(density) {
            // Scroll pixels become a plain dp number; for example, 300 px at density 2.0 gives
            // 150.
            scrollState.value.toDp().value
        }

    override val viewportEndOffset: Float
        get() = with(density) {
            (scrollState.value + scrollState.viewportSize).toDp().value
        }
}
