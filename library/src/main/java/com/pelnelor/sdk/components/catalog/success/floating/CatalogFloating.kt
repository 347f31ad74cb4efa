/*
 * Composable extension point for the catalog's floating element, drawn from its parameters.
 */
package com.pelnelor.sdk.components.catalog.success.floating

import androidx.compose.runtime.Composable

public interface CatalogFloating {
    @Composable
    public fun Content(params: CatalogFloatingParameters)
}
