/*
 * Mutable builder whose view must be assigned before build, or lateinit access throws.
 */
package com.pelnelor.sdk.components.baseComponent.lazyListLoader

class LazyListLoaderConfigBuilder {
    lateinit var view: LazyListLoader

    @PublishedApi
    internal fun build(): LazyListLoaderConfig {
        return LazyListLoaderConfig(
            view = view
        )
    }
}
