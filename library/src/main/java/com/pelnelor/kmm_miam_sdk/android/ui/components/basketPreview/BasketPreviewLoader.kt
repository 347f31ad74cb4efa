/*
 * Shows the basket preview's loading state: the custom composable from
 * Template.basketPreviewLoadingTemplate when one is set, otherwise a white full-size column with a
 * centered spinner.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.pelnelor.kmm_miam_sdk.android.theme.Template

@Composable
internal fun BasketPreviewLoader() {
    // Read once into a local so the null check smart-casts it, and the same value that was checked
    // is the one called.
    val customTemplate = Template.basketPreviewLoadingTemplate
    if (customTemplate != null) {
        customTemplate()
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
    }
}
