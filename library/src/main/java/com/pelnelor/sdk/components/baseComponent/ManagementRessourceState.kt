/*
 * Chooses what to draw from a BasicUiState: caller-supplied views when given, otherwise the shared
 * Empty or Error composables, and for Success the carried data passed to successView.
 */
package com.pelnelor.sdk.components.baseComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.Empty
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.Error

@Composable
fun <T> ManagementResourceState(
    resourceState: BasicUiState<T>,
    successView: @Composable (T) -> Unit,
    loadingView: (@Composable () -> Unit)? = null,
    emptyView: (@Composable () -> Unit)? = null,
    errorView: (@Composable () -> Unit)? = null,
    idleView: @Composable () -> Unit = { }
) {
    // Both arrangements center whichever branch is drawn inside the Column.
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) { when (resourceState) {
            is BasicUiState.Empty -> {
                if (emptyView != null) {
                    emptyView()
                } else {
                    Empty()
                }
            }
        is BasicUiState.Error -> {
            if (errorView != null) {
                errorView()
            } else {
                // The fallback Error gets an empty lambda, so no action is wired from here.
                Error { }
            }
        }
        BasicUiState.Loading -> {
            if (loadingView != null) {
                loadingView()
            } else {
                // With no loadingView, Loading shows the same Empty composable as the empty state.
                Empty()
            }
        }
        BasicUiState.Idle -> {
                // idleView defaults to an empty lambda, so Idle draws nothing unless supplied.
                idleView()
        }
        is BasicUiState.Success -> {
            resourceState.data.let {
             successView(it)
        }

        }
    } }
}
