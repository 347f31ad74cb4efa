package com.pelnelor.sdk.components.baseComponent.counter

import androidx.compose.runtime.Composable

/**
 * CounterView is the main view of counter used in Miam SDK.
 *
 */
interface Counter {

    /**
     * Creates a composable function that represents the content of the Counter UI component
     * within the Miam Component system.
     *
     * @param parameters The parameters that define the behavior and appearance of the Counter.
     *
     */
    @Composable
    fun Content(parameters: CounterParameters)
}
