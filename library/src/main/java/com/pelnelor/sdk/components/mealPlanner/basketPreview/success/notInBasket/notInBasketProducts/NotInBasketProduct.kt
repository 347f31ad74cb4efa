/*
 * Contract for a replaceable Compose view drawing one not-in-basket product row.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts

import androidx.compose.runtime.Composable

interface NotInBasketProduct {
    @Composable
    fun Content(params: NotInBasketProductParameters)
}
