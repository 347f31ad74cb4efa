/*
 * Declares the contract for a composable loading view that receives LoaderParameters.
 */
package com.pelnelor.sdk.components.baseComponent.loader

import androidx.compose.runtime.Composable

 interface Loader {

    @Composable
    fun Content(
        params: LoaderParameters
    )
}
