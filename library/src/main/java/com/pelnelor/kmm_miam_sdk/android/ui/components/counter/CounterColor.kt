/*
 * Holds the counter's count text color in a mutable property.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.counter

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object CounterColor {
    var countTextColor = Colors.boldText
}
