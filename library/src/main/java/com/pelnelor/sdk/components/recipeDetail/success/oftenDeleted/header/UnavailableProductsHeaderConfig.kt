/*
 * Holds the unavailable-products header view and defaults to UnavailableProductsHeaderImp.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

class UnavailableProductsHeaderConfig(
    val view: UnavailableProductsHeader = UnavailableProductsHeaderImp()
)
