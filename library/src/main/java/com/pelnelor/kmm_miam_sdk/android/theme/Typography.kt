/*
 * Each derived style is copied from its base once, when the object initializes. Assigning a new
 * body later leaves bodyBold as it was, so overriding a base style means overriding its variants
 * too.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/** Text styles shared by the screens; mutable, like Colors. */
object Typography {
    var body = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
    var bodyBold = body.copy(fontWeight = FontWeight.Bold)
    var bodySmall = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    var bodySmallBold = bodySmall.copy(fontWeight = FontWeight.Bold)
    var subtitle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp)
    var subtitleBold = subtitle.copy(fontWeight = FontWeight.Bold)
    var button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    var link = TextStyle(fontSize = 14.sp, textDecoration = TextDecoration.Underline)
    /**
     * copy changes only the weight, so the 14sp size and the underline come from link.
     */
    var linkSemibold = link.copy(fontWeight = FontWeight.SemiBold)
    var overLine = TextStyle(fontSize = 12.sp, letterSpacing = 1.sp)
    var tagTitleSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
}
