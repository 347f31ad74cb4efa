/*
 * Compose disposal hook that cancels the page's recipePageVM coroutine scope when the effect
 * leaves composition.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.cancel

class CatalogPageDisposable(private val page: CatalogPage) : DisposableEffectResult {
    override fun dispose() {
        page.recipePageVM.cancel()
    }
}
