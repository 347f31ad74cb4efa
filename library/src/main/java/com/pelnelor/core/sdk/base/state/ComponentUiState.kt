package com.pelnelor.core.sdk.base.state

/**
 * [ComponentUiState] represents different states of a component's UI.
 */
enum class ComponentUiState {
    /**
     * The state of successful data loading and rendering.
     */
    SUCCESS,

    /**
     * The state of data loading failure.
     */
    ERROR,

    /**
     * The state of ongoing data loading.
     */
    LOADING,

    /**
     * The state where no data is available.
     */
    EMPTY,

    /**
     * The default state of the UI, not yet loading or containing data.
     */
    IDLE
}
