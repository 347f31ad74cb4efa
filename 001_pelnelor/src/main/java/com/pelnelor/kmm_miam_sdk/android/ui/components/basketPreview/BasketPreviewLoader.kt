/*
 * Shows the basket preview's loading state: it renders the custom loading template when Template
 * provides one, and otherwise a progress spinner centered in all the space it is given.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelnelor.kmm_miam_sdk.android.theme.Template

@Composable
fun BasketPreviewLoader() {
    // The fallback after ?: runs only when basketPreviewLoadingTemplate is null, because let
    // returns the template's Unit result, which is never null.
    Template.basketPreviewLoadingTemplate?.let {
        it.invoke()
    } ?: run {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
    }
}
