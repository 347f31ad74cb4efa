package com.pelnelor.sdk.components.tag.loading

/**
 * Builder of [BasketTagLoadingConfig].
 *
 * @property view a custom [BasketTagLoading] implementation. Must be set before building.
 */
public class BasketTagLoadingConfigBuilder {

    /**
     * No default here: build throws UninitializedPropertyAccessException if this was never
     * assigned.
     */
    public lateinit var view: BasketTagLoading

    @PublishedApi
    internal fun build(): BasketTagLoadingConfig {
        return BasketTagLoadingConfig(view)
    }
}
