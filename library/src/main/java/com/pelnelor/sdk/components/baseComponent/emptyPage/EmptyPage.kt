package com.pelnelor.sdk.components.baseComponent.emptyPage

import androidx.compose.runtime.Composable

/**
 * EmptyPageView is the main view of empty page view used in Miam SDK.
 *
 */
interface EmptyPage {

    /**
     * Creates a composable function that represents the content of the emptyPage UI component
     * within the Miam Component system.
     *
     * @param parameters The parameters that define the behavior and appearance of the empty page.
     *
     */
    @Composable
    fun Content(parameters: EmptyPageParameters)
}
