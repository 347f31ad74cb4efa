/*
 * Lets a caller swap the unavailable-products header view, and @PublishedApi keeps these internal
 * members reachable from public inline functions.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

class UnavailableProductsHeaderConfigBuilder @PublishedApi internal constructor() {
    var view: UnavailableProductsHeader = UnavailableProductsHeaderImp()

    @PublishedApi
    internal fun build() = UnavailableProductsHeaderConfig(
        view = view
    )
}
