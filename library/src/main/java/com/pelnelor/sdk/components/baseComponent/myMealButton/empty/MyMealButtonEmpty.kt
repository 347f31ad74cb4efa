/*
 * Declares the contract for a replaceable composable that draws the empty state.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.empty

import androidx.compose.runtime.Composable

interface MyMealButtonEmpty {

    @Composable
    fun Content()
}
