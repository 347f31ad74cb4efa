/*
 * Declares a replaceable composable slot; implementers draw their footer UI inside the
 * parameterless Content().
 */
package com.pelnelor.sdk.components.price.footer.empty

import androidx.compose.runtime.Composable

interface FooterEmptyPrice {
    @Composable
    fun Content()
}
