/*
 * Contract for a Compose view that renders the item selector's success state.
 */
package com.pelnelor.sdk.components.itemSelector.success

import androidx.compose.runtime.Composable

interface ItemSelectorSuccess {

    @Composable
    fun Content(parameters: ItemSelectorSuccessParameters)

}
