/*
 * Lists the states a UI component can be in, from loading to locked.
 */
package com.pelnelor.core.base.state

enum class ComponentUiState {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY,
    IDLE,
    LOCKED
}
