/*
 * Declares the contract for a replaceable composable that draws the success state from given
 * parameters.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.success

import androidx.compose.runtime.Composable

interface MyMealButtonSuccess {

    @Composable
    fun Content(parameters: MyMealButtonSuccessParameters)
}
