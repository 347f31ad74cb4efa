package com.pelnelor.sdk.components.baseComponent.counter

/**
 * A class that represents the parameters for the Miam SDK Counter component.
 *
 * @property initialCount The initial count value for the counter.
 *
 */
class CounterParameters(
    val initialCount: Int?,
    val isDisable: Boolean = false,
    val onCounterChanged: (Int) -> Unit,
    val lightMode: Boolean = false,
    val minValue: Int? = null,
    val maxValue: Int? = null,
    val isLoading: Boolean = false,
    val key: Any? = null
)
