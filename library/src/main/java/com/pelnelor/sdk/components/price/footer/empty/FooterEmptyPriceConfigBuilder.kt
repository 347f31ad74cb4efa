/*
 * Mutable builder: callers reassign view as needed, then build() copies the current value into an
 * immutable FooterEmptyPriceConfig.
 */
package com.pelnelor.sdk.components.price.footer.empty

public class FooterEmptyPriceConfigBuilder {
    public var view: FooterEmptyPrice = FooterEmptyPriceImp()

    @PublishedApi
    internal fun build(): FooterEmptyPriceConfig {
        return FooterEmptyPriceConfig(
            view = view,
        )
    }
}
