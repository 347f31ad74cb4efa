package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

@Composable
internal fun SearchContainer(children: @Composable () -> Unit) {
    // RoundedCornerShape(50) takes a percentage, so the grey border gets fully rounded ends at any
    // row height. SpaceBetween pushes the first and last children to opposite edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(1.dp, Colors.grey),
                shape = RoundedCornerShape(50),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) { children() }
}

@Composable
internal fun BackButton(back: () -> Unit) {
    Clickable(onClick = {
        back()
    }) {
        // The padding sits inside Clickable, so the tap area covers the icon plus 20dp on every
        // side.
        Box(modifier = Modifier.padding(20.dp)) {
            Icon(
                imageVector = Icons.Rounded.ArrowBack,
                contentDescription = "",
                tint = Colors.terra,
            )
        }
    }
}
