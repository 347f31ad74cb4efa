/*
 * Collects a mutable view choice, defaulting to OftenDeletedProductImp, and build copies it into
 * an immutable OftenDeletedProductConfig.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct

class OftenDeletedProductConfigBuilder {

    var view: OftenDeletedProduct = OftenDeletedProductImp()

    @PublishedApi
    internal fun build(): OftenDeletedProductConfig {
        return OftenDeletedProductConfig(
            view = view,
        )
    }

}
