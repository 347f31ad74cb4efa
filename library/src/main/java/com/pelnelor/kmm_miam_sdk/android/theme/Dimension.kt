/*
 * Holds shared spacing and sizes as plain mutable vars. Compose does not observe them, so a change
 * made after a screen is drawn does not redraw it; set them before first use.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import androidx.compose.ui.unit.dp

/** Spacing and sizes shared by the screens. */
object Dimension {
    var sPadding = 4.dp
    var mSmallPadding = 6.dp
    var mPadding = 8.dp
    var mLargePadding = 12.dp
    var lPadding = 16.dp
    var xlPadding = 24.dp
    var sSpacerHeight = 4.dp
    var lSpacerHeight = 16.dp
    var mIconHeight = 24.dp
    var lIconHeight = 32.dp
    var mRoundedCorner = 8.dp
    var borderWidth = 1.dp
    var mealPlannerCardHeight = 200.dp
    var myMealPictureCardSize = 150.dp
}
