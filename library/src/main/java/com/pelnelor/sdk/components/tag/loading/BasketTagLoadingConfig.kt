package com.pelnelor.sdk.components.tag.loading

/**
 * Customizable parameters of the loading basket tag.
 *
 * @property view a custom [BasketTagLoading] implementation.
 */
data class BasketTagLoadingConfig(
    val view: BasketTagLoading = BasketTagLoadingImp()
)
