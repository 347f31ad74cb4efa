package com.pelnelor.sdk.components.baseComponent.counter

/**
 * `CounterConfig` holds the implementation of the `Counter` view to use.
 * It defaults to `CounterImp` when no view is given.
 *
 */
class CounterConfig(val view: Counter = CounterImp())
