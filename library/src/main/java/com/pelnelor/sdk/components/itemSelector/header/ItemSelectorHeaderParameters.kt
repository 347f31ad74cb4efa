/*
 * Carries the callback that the header's arrow button calls when tapped.
 */
package com.pelnelor.sdk.components.itemSelector.header

data class ItemSelectorHeaderParameters(val back: () -> Unit)
