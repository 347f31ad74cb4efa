/*
 * Each text reads .localised once, when the object initializes, and keeps that fixed String. The
 * second argument is null whenever miamStrings is, and reassigning a var replaces its text.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization

import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings

/** Texts of the basket preview header and footer. */
object BasketPreviewText {
    var addedRecipe = I18n.string("basket_recipe_added", miamStrings?.com_pelnelor_basket_recipe_added).localised
    var continueShopping = I18n.string("basket_continue_shopping", miamStrings?.com_pelnelor_basket_continue_shopping).localised
    var removeRecipe = I18n.string("basket_remove_recipe", miamStrings?.com_pelnelor_basket_remove_recipe).localised
}
