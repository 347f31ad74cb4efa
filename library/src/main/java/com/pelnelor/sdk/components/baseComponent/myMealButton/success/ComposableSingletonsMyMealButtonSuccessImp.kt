/*
 * Keeps one shared composable lambda that draws a 24 dp right-arrow icon, inset 16 dp from the
 * start edge.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.success

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMyMealButtonSuccessImp {
    /**
     * Padding comes before size, so the 16 dp start inset is added outside the 24 dp icon, giving
     * a 40 dp-wide slot.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = "icon button categories page floating",
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp),
        )
    }
}
