package com.pelnelor.sdk.components.tag.empty

/**
 * Customizable parameters of the empty basket tag.
 *
 * @property view a custom [BasketTagEmpty] implementation.
 */
data class BasketTagEmptyConfig(
    val view: BasketTagEmpty = BasketTagEmptyImp()
)
