/*
 * Disposal result for a Compose effect. When Compose disposes the effect, it calls dispose on the
 * basket preview view model currently held in shared state.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel

internal class BasketPreviewDisposer(private val vmBasketPreview: MutableState<BasketPreviewViewModel>) : DisposableEffectResult
{
	override fun dispose() { vmBasketPreview.value.dispose() }
}
