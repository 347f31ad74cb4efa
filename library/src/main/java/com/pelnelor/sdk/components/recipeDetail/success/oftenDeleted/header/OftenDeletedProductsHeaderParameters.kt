/*
 * Carries the header's title, its open state and its click callback from the caller.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

data class OftenDeletedProductsHeaderParameters(
    val title: String,
    val isOpen: Boolean,
    val toggle: () -> Unit
)
