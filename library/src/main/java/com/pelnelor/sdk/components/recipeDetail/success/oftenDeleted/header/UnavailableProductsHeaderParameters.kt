/*
 * Bundles the header's title, its open state and the button's callback.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

data class UnavailableProductsHeaderParameters(
    val title: String,
    val isOpen: Boolean,
    val toggle: () -> Unit,
)
