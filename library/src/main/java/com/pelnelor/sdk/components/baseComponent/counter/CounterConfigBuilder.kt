package com.pelnelor.sdk.components.baseComponent.counter

/**
 * `CounterConfigBuilder` is a builder class that allows specifying an implementation of the `Counter` view
 * by setting it on the builder, then building a `CounterConfig` from it.
 *
 */
class CounterConfigBuilder {
    var view: Counter = CounterImp()

    @PublishedApi
    internal fun build(): CounterConfig {
        return CounterConfig(view)
    }
}
