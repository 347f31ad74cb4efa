/*
 * Holds a mutable search view, which build wraps into a CatalogSuccessSearchConfig.
 */
package com.pelnelor.sdk.components.catalog.success.search

class CatalogSuccessSearchConfigBuilder {
    var view: CatalogSuccessSearch = CatalogSuccessSearchImp()

    @PublishedApi
    internal fun build(): CatalogSuccessSearchConfig {
        return CatalogSuccessSearchConfig(view)
    }
}
