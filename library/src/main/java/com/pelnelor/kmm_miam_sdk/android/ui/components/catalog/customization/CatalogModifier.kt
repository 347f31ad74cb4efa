package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization

import androidx.compose.ui.Modifier

/**
 * A plain var, not Compose state, so changing it does not trigger recomposition.
 */
object CatalogModifier {
    /**
     * The Modifier applied to the container of the catalog's category list. It
     * defaults to an empty Modifier.
     */
    var categoryListContainer: Modifier = Modifier
}
