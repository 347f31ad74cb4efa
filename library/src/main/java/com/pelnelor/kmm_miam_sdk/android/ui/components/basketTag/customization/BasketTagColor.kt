/*
 * Holds one mutable color, copied from Colors.primary at initialization.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object BasketTagColor {
    var tagDialogRecipeLink = Colors.primary
}
