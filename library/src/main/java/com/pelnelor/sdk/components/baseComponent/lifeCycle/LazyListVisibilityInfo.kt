/*
 * Adapts a LazyListState to ListVisibilityInfo, reading viewport start and end offsets from the
 * list's current layout info on every access.
 */
package com.pelnelor.sdk.components.baseComponent.lifeCycle

import androidx.compose.foundation.lazy.LazyListState

class LazyListVisibilityInfo(
    private val lazyListState: LazyListState
): ListVisibilityInfo {

    override val viewportStartOffset: Float
        get() = lazyListState.layoutInfo.viewportStartOffset.toFloat()

    override val viewportEndOffset: Float
        get() = lazyListState.layoutInfo.viewportEndOffset.toFloat()
}
