/*
 * Contract for a composable loader view that renders from given parameters.
 */
package com.pelnelor.sdk.components.baseComponent.lazyListLoader

import androidx.compose.runtime.Composable

interface LazyListLoader {

    @Composable
    fun Content(params: LazyListLoaderParameters)
}
