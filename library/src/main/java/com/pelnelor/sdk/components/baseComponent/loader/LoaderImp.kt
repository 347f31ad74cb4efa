/*
 * Draws the default loading screen: a full-size white column centring a localised loading label
 * above a circular spinner, with the parameters unused.
 */
package com.pelnelor.sdk.components.baseComponent.loader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class LoaderImp(
) : Loader {

    @Composable
    override fun Content(
        params: LoaderParameters
    ) {
        // Filling the screen with a white background hides whatever is behind it, and the centred
        // arrangement places both children mid-screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.white),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The label is read from the localisation catalog when composed; its 8 dp padding
            // separates it from the spinner.
            Text(
                text = Localisation.Catalog.loadingText.localised,
                modifier = Modifier.padding(8.dp),
                style = Typography.subtitleBold
            )
            // Indeterminate spinner, because no progress value is passed.
            CircularProgressIndicator(color = Colors.primary)
        }
    }
}
