/*
 * Wraps the assigned view into a LoaderConfig; build throws if view was never set.
 */
package com.pelnelor.sdk.components.baseComponent.loader

class LoaderConfigBuilder {
    lateinit var view: Loader

    @PublishedApi
    internal fun build(): LoaderConfig {
        return LoaderConfig(view)
    }

}
