/*
 * Effect cleanup that sets the shared timer flag to true whenever its disposable effect is
 * disposed.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class TimerCompletedDisposable(
	private val timerCompletedDelegate: MutableState<Boolean>
) : DisposableEffectResult {
	
	override fun dispose() {
		timerCompletedDelegate.value = true
	}
}
