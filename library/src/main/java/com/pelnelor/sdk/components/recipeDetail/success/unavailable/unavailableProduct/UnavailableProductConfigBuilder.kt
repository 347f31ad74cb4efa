/*
 * Mutable holder for the view, turned into an immutable UnavailableProductConfig by build.
 */
package com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct

class UnavailableProductConfigBuilder {
    var view: UnavailableProduct = UnavailableProductImp()

    /**
     * Published so public inline functions can call this internal method.
     */
    @PublishedApi
    internal fun build(): UnavailableProductConfig {
        return UnavailableProductConfig(view = view)
    }
}
