package com.pelnelor.kmm_miam_sdk.android.ui.components.states

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Default view of an empty (or not yet loaded) resource: nothing to show. */
@Composable
fun Empty() {
    Box(Modifier.fillMaxWidth())
}
