/*
 * Mutable settings for the floating element, where build copies view and footerAlignment,
 * including untouched defaults, into a CatalogFloatingConfig.
 */
package com.pelnelor.sdk.components.catalog.success.floating

import androidx.compose.ui.Alignment

public class CatalogFloatingConfigBuilder {
    public var view: CatalogFloating = CatalogFloatingImp()

    public var footerAlignment: Alignment = Alignment.BottomEnd

    @PublishedApi
    internal fun build(): CatalogFloatingConfig = CatalogFloatingConfig(view, footerAlignment)
}
