package com.pelnelor.kmm_miam_sdk.android.ui.components.states

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.components.baseComponent.errorPage.ErrorPageImp
import com.pelnelor.sdk.components.baseComponent.errorPage.ErrorPageParameters

/** Built-in view of a resource in error: the default error page. */
@Composable
fun Error(action: () -> Unit) {
    ErrorPageImp().Content(ErrorPageParameters(action = action))
}
