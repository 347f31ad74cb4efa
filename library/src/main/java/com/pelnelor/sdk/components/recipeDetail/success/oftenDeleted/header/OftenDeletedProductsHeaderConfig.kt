/*
 * Holds the header view to render and defaults to the built-in implementation.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

class OftenDeletedProductsHeaderConfig(
    val view: OftenDeletedProductsHeader = OftenDeletedProductsHeaderImp()
)
