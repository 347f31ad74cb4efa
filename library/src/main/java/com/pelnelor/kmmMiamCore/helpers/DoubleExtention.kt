/*
 * Formats a Double with a default-locale DecimalFormat, no grouping and trailing zeros dropped, so
 * 1234.50 gives "1234.5".
 */
package com.pelnelor.kmmMiamCore.helpers

import java.text.DecimalFormat

fun Double.formatDecimal(maxFractionDigits: Int = 2): String {
    val df = DecimalFormat()
    df.isGroupingUsed = false
    df.minimumFractionDigits = 0
    df.maximumFractionDigits = maxFractionDigits
    df.isDecimalSeparatorAlwaysShown = false
    return df.format(this)
}
