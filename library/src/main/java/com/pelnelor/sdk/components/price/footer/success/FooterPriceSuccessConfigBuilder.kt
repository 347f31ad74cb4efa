/*
 * Mutable builder: callers reassign view as needed, then build() copies the current value into an
 * immutable FooterPriceSuccessConfig.
 */
package com.pelnelor.sdk.components.price.footer.success

public class FooterPriceSuccessConfigBuilder {
    public var view: FooterPriceSuccess = FooterPriceSuccessImp()

    @PublishedApi
    internal fun build(): FooterPriceSuccessConfig {
        return FooterPriceSuccessConfig(
            view = view,
        )
    }
}
