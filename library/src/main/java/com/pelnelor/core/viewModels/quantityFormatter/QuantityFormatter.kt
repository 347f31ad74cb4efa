package com.pelnelor.core.viewModels.quantityFormatter

import kotlin.math.roundToInt

/** Scales ingredient quantities to a guest count and writes them for people. */
object QuantityFormatter {
    val default: QuantityFormatter get() = this

    /** "200" for 4 guests shown for 2 gives 100; text that is not a number counts as 0. */
    fun realQuantities(quantity: String, guests: Int, recipeGuests: Int): Float =
        (quantity.replace(',', '.').toFloatOrNull() ?: 0f) * guests / recipeGuests.coerceAtLeast(1)

    /** 2.0 and "g" give "2 g", 0.333 gives "0.33"; a null unit is left out. */
    fun readableFloatNumber(realQuantities: Float, unit: String?): String {
        val rounded = (realQuantities * 100).roundToInt() / 100.0
        val number = if (rounded % 1.0 == 0.0) rounded.toLong().toString() else rounded.toString()
        return listOfNotNull(number, unit?.takeIf { it.isNotBlank() }).joinToString(" ")
    }
}
