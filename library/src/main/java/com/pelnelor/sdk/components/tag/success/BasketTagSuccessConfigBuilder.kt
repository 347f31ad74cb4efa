package com.pelnelor.sdk.components.tag.success

/**
 * Builder of [BasketTagSuccessConfig].
 *
 * @property view a custom [BasketTagSuccess] implementation. Must be set before building.
 */
public class BasketTagSuccessConfigBuilder {

    /**
     * No default here: build throws UninitializedPropertyAccessException if this was never
     * assigned.
     */
    public lateinit var view: BasketTagSuccess

    @PublishedApi
    internal fun build(): BasketTagSuccessConfig {
        return BasketTagSuccessConfig(view)
    }
}
