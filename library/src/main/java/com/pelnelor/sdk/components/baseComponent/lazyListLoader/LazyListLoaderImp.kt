/*
 * Default loader view: a full-width row that centers a primary-coloured circular progress
 * indicator while fetching and otherwise renders nothing inside.
 */
package com.pelnelor.sdk.components.baseComponent.lazyListLoader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

class LazyListLoaderImp : LazyListLoader {
    @Composable
    override fun Content(params: LazyListLoaderParameters) {
        // The modifier is applied even when nothing is fetching, so the empty row still takes 8dp
        // of height from its 4dp top and bottom padding.
        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The indicator is composed only while fetching is true, leaving the row empty
            // otherwise.
            if (params.isFetching){
                CircularProgressIndicator(color = Colors.primary)
            }
        }
    }
}
