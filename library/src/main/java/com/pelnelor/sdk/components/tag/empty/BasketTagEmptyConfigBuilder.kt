package com.pelnelor.sdk.components.tag.empty

/**
 * Builder of [BasketTagEmptyConfig].
 *
 * @property view a custom [BasketTagEmpty] implementation. Must be set before building.
 */
public class BasketTagEmptyConfigBuilder {

    /**
     * No default here: build throws UninitializedPropertyAccessException if this was never
     * assigned.
     */
    public lateinit var view: BasketTagEmpty

    @PublishedApi
    internal fun build(): BasketTagEmptyConfig {
        return BasketTagEmptyConfig(view)
    }
}
