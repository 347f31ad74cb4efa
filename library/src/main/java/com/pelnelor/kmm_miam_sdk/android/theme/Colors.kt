/*
 * Holds shared Compose colors in one process-wide singleton object. Every entry is a var, so any
 * code can reassign a color at runtime, and later reads of Colors see the new value.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import androidx.compose.ui.graphics.Color

object Colors {
    /**
     * Each value is a 32-bit ARGB literal, and the leading FF byte makes the color fully opaque.
     */
    var primary = Color(0xFF007D8F)
    var secondary = Color(0xFFE61845)
    var ternary = Color(0xFF209B8F)
    /**
     * Starts equal to info, but the two are separate vars, so reassigning one leaves the other
     * unchanged.
     */
    var success = Color(0xFF44D6B3)
    var positive = Color(0xFF28760D)
    var info = Color(0xFF44D6B3)
    var warning = Color(0xFFFFDAA3)
    var dangerBudgetBar = Color(0xFFEA6E5D)
    var dangerBudgetText = Color(0xFF9F1628)
    var danger = Color(0xFFF47F7A)
    var grey = Color(0xFF676767)
    var backgroundGrey = Color(0xFFF5F4F2)
    var backgroundLightGrey = Color(0xFFF0F3F4)
    var backgroundSecondary = Color(0xFFE4EAEC)
    var border = Color(0xFFD9DDE1)
    var lightgrey = Color(0xFFEDEDED)
    var white = Color(0xFFFAFCFE)
    var unpureWhite = Color(0xFFFEFEFE)
    var black = Color(0xFF252525)
    var miamDangerBackground = Color(0xFFFDE3D4)
    var miamSuccessBackGround = Color(0xFFEAFAD0)
    var miamDangerText = Color(0xFF9F1628)
    var boldText = Color(0xFF1F3543)
    var disabledText = Color(0xFF8C96A2)
    var darkPrimary = Color(0xFF005A67)
    var gray20 = Color(0xFFCCCCCC)
    var green = Color(0xFF28760D)
    /**
     * Starts equal to grey; positive and green, and dangerBudgetText and miamDangerText, are
     * likewise equal pairs.
     */
    var iconColor = Color(0xFF676767)
    var szGreyDimmed = Color(0xFF9E9E9E)
    var szGreyMack = Color(0xFF575756)
    var terra = Color(0xFFC75B39)
    var unaccent = Color(0xFFB0B7BF)
    var weatherPurple = Color(0xFF7B61FF)
}
