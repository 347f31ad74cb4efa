/*
 * Maps product-line labels to localised text; REPLACE_BUTTON is the only constant, so toText
 * always returns the "basket_swap_product" string.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products

import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings

/** Texts of a product line. */
enum class MRProductLine {
    REPLACE_BUTTON;

    fun toText() = I18n.string("basket_swap_product", miamStrings?.com_pelnelor_basket_swap_product).localised
}
