/*
 * Contract for a swappable composable view, emitted through its Content() method.
 */
package com.pelnelor.sdk.components.price.empty

import androidx.compose.runtime.Composable

interface EmptyPrice {
    @Composable
    fun Content()
}
