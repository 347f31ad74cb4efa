/*
 * Carries the click action that the floating element hands to its button.
 */
package com.pelnelor.sdk.components.catalog.success.floating

public data class CatalogFloatingParameters(
    val onClickAction: () -> Unit,
)
