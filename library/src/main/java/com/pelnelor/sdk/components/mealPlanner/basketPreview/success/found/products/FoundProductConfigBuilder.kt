/*
 * Exposes a settable view for DSL callers, and build() packs that view into a FoundProductConfig.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products

class FoundProductConfigBuilder {
    var view : FoundProduct = FoundProductImp()

    @PublishedApi
    internal fun build(): FoundProductConfig {
        return FoundProductConfig(
            view
        )
    }
}
