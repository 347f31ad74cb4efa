/*
 * Defines a composable slot, with no inputs, that draws the empty basket tag.
 */
package com.pelnelor.sdk.components.tag.empty

import androidx.compose.runtime.Composable

interface BasketTagEmpty {

    @Composable
    fun Content()
}
