/*
 * Contract for a composable that draws the not-in-basket header from given parameters.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.header

import androidx.compose.runtime.Composable

interface NotInBasketProductHeader {
    @Composable
    fun Content(params: NotInBasketProductHeaderParameters)
}
