package com.pelnelor.sdk.components.catalog.success.toolbar

import androidx.compose.runtime.Composable

/**
 * This interface describes the CatalogToolbar of the catalog success State
 * and allows you to customize it
 */
interface CatalogSuccessToolbar {
    /**
     * Composable: call only from composition; it may recompose repeatedly, so avoid side effects.
     */
    @Composable
    fun Content(parameters: CatalogSuccessToolbarParameters)
}
