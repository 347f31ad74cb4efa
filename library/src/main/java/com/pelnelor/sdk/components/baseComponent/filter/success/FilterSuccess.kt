/*
 * Draws the filter's success state from the supplied parameters.
 */
package com.pelnelor.sdk.components.baseComponent.filter.success

import androidx.compose.runtime.Composable

interface FilterSuccess {
    @Composable
    fun Content(parameters: FilterSuccessParameters)
}
