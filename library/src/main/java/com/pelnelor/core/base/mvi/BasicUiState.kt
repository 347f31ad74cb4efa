/*
 * Models a loading result: Success carries data, Error an optional message, and the three objects
 * carry nothing.
 */
package com.pelnelor.core.base.mvi

/**
 * The covariant T lets the Nothing-typed objects and Error stand in for any BasicUiState<T>.
 */
sealed class BasicUiState<out T> {
    object Loading : BasicUiState<Nothing>()
    object Empty : BasicUiState<Nothing>()
    object Idle : BasicUiState<Nothing>()
    data class Success<T>(val data: T) : BasicUiState<T>()
    data class Error(val error: String? = null) : BasicUiState<Nothing>()
}
