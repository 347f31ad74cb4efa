/*
 * Pairs the floating view with its alignment, which defaults to the bottom-end corner.
 */
package com.pelnelor.sdk.components.catalog.success.floating

import androidx.compose.ui.Alignment

public class CatalogFloatingConfig(
    public val view: CatalogFloating = CatalogFloatingImp(),
    public val footerAlignment: Alignment = Alignment.BottomEnd,
)
