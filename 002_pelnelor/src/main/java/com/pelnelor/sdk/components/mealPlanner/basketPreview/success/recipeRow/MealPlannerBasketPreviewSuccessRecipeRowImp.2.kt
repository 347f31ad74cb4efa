package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.price.formatPrice

/**
 * Renders a bordered button. The click lambda is remembered with isLocked and action as keys, so
 * it is rebuilt whenever either changes and never acts on an outdated lock state.
 */
@Composable
internal fun SeeDetailsButton(
    text: String,
    isLocked: Boolean,
    action: () -> Unit = {}
) {

    // Clicks are ignored while the row is locked
    val clickHandle = remember(isLocked, action) {
        {
            if (!isLocked) {
                action()
            }
        }
    }

    // The Surface stays clickable while locked; the lock only takes effect inside the click
    // handler.
    Surface(
        onClick = clickHandle,
        shape = RoundedCornerShape(10.dp),
        color = Colors.white,
        border = BorderStroke(
            1.dp,
            Colors.primary
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = Colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black
                )
            )
        }
    }
}

/**
 * Shows the total price above the per-guest share.
 */
@Composable
internal fun PriceInfo(
    price: Double,
    guestCount: Int
) {
    Column(modifier = Modifier.padding(bottom = 4.dp)) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = formatPrice(price),
                    color = Colors.primary,
                    style = Typography.subtitleBold
                )
            }
        }
        // This is Double division, so 24.0 across 4 guests shows 6.0 per guest. A guestCount of 0
        // produces Infinity or NaN instead of throwing.
        Text(
            text = "${formatPrice(price / guestCount)} ${Localisation.Price.perGuest.localised}",
            color = Colors.grey,
            style = Typography.overLine
        )
    }
}
