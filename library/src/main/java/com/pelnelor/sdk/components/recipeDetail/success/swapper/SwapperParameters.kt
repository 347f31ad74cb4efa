/*
 * Pairs the isShopping flag with a toggle callback that a Swapper view may invoke.
 */
package com.pelnelor.sdk.components.recipeDetail.success.swapper

data class SwapperParameters(
    val isShopping: Boolean,
    val toggle: () -> Unit
)
