package com.pelnelor.sdk.components.tag.success

/**
 * Customizable parameters of the basket tag shown on success.
 *
 * @property view a custom [BasketTagSuccess] implementation.
 */
data class BasketTagSuccessConfig(
    val view: BasketTagSuccess = BasketTagSuccessImp()
)
