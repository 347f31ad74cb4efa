package com.pelnelor.sdk.components.baseComponent.emptyPage

/**
 * `EmptyPageConfigBuilder` is a builder class that allows specifying an implementation of the `EmptyPage` view
 * by setting it on the builder, then building an `EmptyPageConfig` from it.
 *
 */
class EmptyPageConfigBuilder {
    /**
     * Defaults to EmptyPageImp; assign another EmptyPage before build() to replace the view.
     */
    var view: EmptyPage = EmptyPageImp()

    @PublishedApi
    internal fun build(): EmptyPageConfig {
        return EmptyPageConfig(view)
    }
}
