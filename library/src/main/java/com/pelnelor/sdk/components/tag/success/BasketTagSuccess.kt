/*
 * Defines a composable slot that draws the success tag from the parameters it is given.
 */
package com.pelnelor.sdk.components.tag.success

import androidx.compose.runtime.Composable

interface BasketTagSuccess {

    @Composable
    fun Content(parameters: BasketTagSuccessParameters)
}
