/*
 * Draws a fixed 16 dp spinner with a 2 dp stroke in the primary colour; it takes no parameters and
 * holds no state.
 */
package com.pelnelor.sdk.components.tag.loading

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

class BasketTagLoadingImp : BasketTagLoading {
    @Composable
    override fun Content() {
        CircularProgressIndicator(Modifier.size(16.dp), color = Colors.primary, strokeWidth = 2.dp)
    }
}
