/*
 * Formats doubles as text, either as plain decimals with no grouping or as prices in the default
 * locale's currency style, using the currency code from localisation.
 */
package com.pelnelor.core.helpers

import com.pelnelor.core.localisation.Localisation
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

fun Double.formatDecimal(maxFractionDigits: Int = 2): String =
    DecimalFormat().apply {
        isGroupingUsed = false
        // With the default limit, 2.0 prints as "2" and 3.14159 as "3.14".
        minimumFractionDigits = 0
        maximumFractionDigits = maxFractionDigits
        isDecimalSeparatorAlwaysShown = false
    }.format(this)

fun Double.formatPrice(): String = NumberFormat
    .getCurrencyInstance()
    .apply { currency = Currency.getInstance(Localisation.Price.currency.localised) }
    .format(this)
