/*
 * Holds catalog drawable ids in mutable properties; the catalog header reads recipeId and trait
 * from here when it draws its title.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization

import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.ressource.Image

/** Icons of the catalog; override them to change any icon. */
object CatalogImage {
    var empty = Image.miamEmpty
    var favorite = Image.favorite
    /**
     * Taken straight from the R class, not through the Image object.
     */
    var filtersIcon = R.drawable.mealzfilters
    var headerChevronLeft = Image.previous
    var headerPreferences = R.drawable.mealzuser
    var headerSearch = R.drawable.mealzsearch
    var recipeId = Image.recipeId
    var trait = Image.trait
}
