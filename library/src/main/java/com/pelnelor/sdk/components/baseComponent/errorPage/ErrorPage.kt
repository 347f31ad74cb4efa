package com.pelnelor.sdk.components.baseComponent.errorPage

import androidx.compose.runtime.Composable

/**
 * Interface for an error view.
 */
public interface ErrorPage {
    /**
     * Displays an error view.
     * @param params The parameters of the error view.
     */
    @Composable
    public fun Content(params: ErrorPageParameters)
}
