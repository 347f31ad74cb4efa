package com.pelnelor.sdk.components.catalog.success.search

import androidx.compose.runtime.Composable

/**
 * This interface describes the CatalogSearch of the catalog success State
 * and allows you to customize it
 */
interface CatalogSuccessSearch {
    /**
     * Runs during composition and may be recomposed often, so keep side effects out.
     */
    @Composable
    fun Content(parameters: CatalogSuccessSearchParameters)
}
