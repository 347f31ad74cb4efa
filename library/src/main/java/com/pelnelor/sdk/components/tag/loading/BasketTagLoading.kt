/*
 * Defines a composable slot, with no inputs, that draws the loading basket tag.
 */
package com.pelnelor.sdk.components.tag.loading

import androidx.compose.runtime.Composable

interface BasketTagLoading {

    @Composable
    fun Content()
}
