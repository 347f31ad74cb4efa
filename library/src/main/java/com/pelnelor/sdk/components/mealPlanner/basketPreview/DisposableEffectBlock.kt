/*
 * Block for a Compose DisposableEffect that does no setup and ignores its scope. It returns a
 * disposer that disposes the basket preview view model when the effect leaves composition or
 * restarts.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel

internal class DisposableEffectBlock(private val vmBasketPreview: MutableState<BasketPreviewViewModel>) : (DisposableEffectScope) -> DisposableEffectResult
{
	override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = BasketPreviewDisposer(vmBasketPreview)
}
