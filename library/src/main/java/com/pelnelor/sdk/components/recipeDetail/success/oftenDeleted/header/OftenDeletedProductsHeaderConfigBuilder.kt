/*
 * A mutable builder whose view can be replaced before build() copies it into an immutable config.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.header

class OftenDeletedProductsHeaderConfigBuilder internal constructor() {
    var view: OftenDeletedProductsHeader = OftenDeletedProductsHeaderImp()

    @PublishedApi
    internal fun build() = OftenDeletedProductsHeaderConfig(
        view = view
    )
}
