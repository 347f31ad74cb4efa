package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/** Colors of the catalog header; override them to restyle it. */
object CatalogColor {
    var headerIconColor = Colors.white
    var headerTextColor = Colors.white
}
