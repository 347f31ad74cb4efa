package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization

import com.pelnelor.kmm_miam_sdk.android.ressource.Image

/**
This object contains all the icons used by the component.
You can override those values to change any icon used in the component.
 */
object BasketPreviewImage {
    var add = Image.plus
    var toggleCaret = Image.toggleCaret
    var delete = Image.delete
    /**
     * BasketPreviewHeader reads this while composing; reassigning it later does not by itself
     * recompose anything.
     */
    var previous = Image.previous
    var swap = Image.swap
    var look = Image.look
}
