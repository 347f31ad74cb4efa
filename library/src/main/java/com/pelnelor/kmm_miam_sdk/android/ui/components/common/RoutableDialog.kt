/*
 * Shows content in a Dialog whose box fills all the space the window gives it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A full-screen dialog; back or an outside tap calls onDismissAction. */
@Composable
fun RoutableDialog(onDismissAction: () -> Unit, content: @Composable () -> Unit) {
    // usePlatformDefaultWidth = false lifts the platform width limit, which the fillMaxSize box
    // below needs to reach the screen edges.
    Dialog(onDismissRequest = onDismissAction, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize()) { content() }
    }
}
