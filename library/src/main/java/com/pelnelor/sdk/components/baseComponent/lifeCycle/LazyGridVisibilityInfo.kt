/*
 * Adapts a LazyGridState to ListVisibilityInfo, reading viewport start and end offsets from the
 * grid's current layout info on every access.
 */
package com.pelnelor.sdk.components.baseComponent.lifeCycle

import androidx.compose.foundation.lazy.grid.LazyGridState

class LazyGridVisibilityInfo(
    private val lazyGridState: LazyGridState
): ListVisibilityInfo {

    override val viewportStartOffset: Float
        get() = lazyGridState.layoutInfo.viewportStartOffset.toFloat()

    override val viewportEndOffset: Float
        get() = lazyGridState.layoutInfo.viewportEndOffset.toFloat()
}
