/*
 * Shows the catalog's loading state. When Template holds a custom loader, that composable is drawn
 * in place of the default. Otherwise a full-size column centres a localised loading text above a
 * spinner in the theme's primary colour.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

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
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

@Composable
fun CatalogLoadingView() {
    // Copying the template into a local val lets the null check smart-cast it so it can be invoked
    // below.
    val catalogLoaderTemplate = Template.catalogLoaderTemplate
    if (catalogLoaderTemplate != null) {
        catalogLoaderTemplate()
    } else {
        // Fills all the space it is given and centres its children both ways.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = Localisation.Catalog.loadingText.localised,
                modifier = Modifier.padding(8.dp),
                style = Typography.subtitleBold
            )
            // Sits under the 8 dp padded text, which gives the gap between them.
            CircularProgressIndicator(color = Colors.primary)
        }
    }
}
