/*
 * Holds the unavailable-product view, defaulting to UnavailableProductImp when none is given.
 */
package com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct

class UnavailableProductConfig(
    val view: UnavailableProduct = UnavailableProductImp(),
)
