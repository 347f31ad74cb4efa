/*
 * Holds a replaceable footer loading view, FooterLoadingPriceImp by default, and wraps whichever
 * is set when built into FooterLoadingPriceConfig.
 */
package com.pelnelor.sdk.components.price.footer.loading

public class FooterLoadingPriceConfigBuilder {
    public var view: FooterLoadingPrice = FooterLoadingPriceImp()

    @PublishedApi
    internal fun build(): FooterLoadingPriceConfig {
        return FooterLoadingPriceConfig(
            view = view,
        )
    }
}
