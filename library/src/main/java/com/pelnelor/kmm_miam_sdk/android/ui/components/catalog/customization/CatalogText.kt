/*
 * Holds catalog strings, each resolved to its localised text once, on first use of the object, so
 * a later language change needs the property reassigned.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings

/** Texts of the catalog; override them to change any text. */
object CatalogText {
    /**
     * Built from a key and the matching miamStrings entry, which may be null here.
     */
    var browseProducts = I18n.string("catalog_browse_recipes", miamStrings?.com_pelnelor_catalog_browse_recipes).localised
    var favoriteTitle = Localisation.Catalog.favoriteTitle.localised
    var headerTitle = Localisation.Catalog.title.localised
    var noResultFor = I18n.string("catalog_results_title", miamStrings?.com_pelnelor_catalog_results_title).localised
    var tryAnOtherSearch = Localisation.Catalog.tryAnotherSearch.localised
}
