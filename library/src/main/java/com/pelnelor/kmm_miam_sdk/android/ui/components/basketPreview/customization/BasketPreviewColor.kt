package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/** Colors of the basket preview; BPPL is its product line. */
object BasketPreviewColor {
    var BPPLDeleteColor = Colors.grey
    var BPPLDescriptionColor = Colors.grey
    var continueButtonTextColor = Colors.white
    var removeButtonTextColor = Colors.primary
}
