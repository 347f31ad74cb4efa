/*
 * Declares a replaceable composable slot; implementers draw their footer UI inside the
 * parameterless Content().
 */
package com.pelnelor.sdk.components.price.footer.loading

import androidx.compose.runtime.Composable

interface FooterLoadingPrice {
    @Composable
    fun Content()
}
