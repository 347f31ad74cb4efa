/*
 * Holds two composable icon lambdas that draw a drawable resource sized to the icon height and
 * tinted with the primary color. Because both are internal `var`s, code in the same module can
 * reassign them.
 */
package com.pelnelor.sdk.components.baseComponent.counter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

/**
 * Icons used by the counter's decrease and increase buttons.
 */
object ComposableSingletons_CounterImpKt {
    /**
     * Draws the "less" image and gives it a text description that accessibility services can
     * announce.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(MiamImage.less),
            contentDescription = "less icon",
            modifier = Modifier.size(Dimension.mIconHeight),
            colorFilter = ColorFilter.tint(Colors.primary)
        )
    }

    /**
     * Draws the "plus" image; its null content description marks it as decorative to accessibility
     * services.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(MiamImage.plus),
            contentDescription = null,
            modifier = Modifier.size(Dimension.mIconHeight),
            colorFilter = ColorFilter.tint(Colors.primary)
        )
    }
}
