/*
 * Holds a settable error view, defaulting to ErrorPageImp, and wraps it in ErrorPageConfig.
 */
package com.pelnelor.sdk.components.baseComponent.errorPage

public class ErrorPageConfigBuilder {
    public var view: ErrorPage = ErrorPageImp()

    @PublishedApi
    internal fun build(): ErrorPageConfig = ErrorPageConfig(
        view = view
    )
}
