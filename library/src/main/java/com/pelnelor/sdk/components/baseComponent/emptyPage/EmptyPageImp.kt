/*
 * Draws an empty-state page from EmptyPageParameters: a full-size padded column, centred both
 * ways, showing a 120 dp image, a bold black title, and optionally a grey subtitle and a
 * primary-coloured action button.
 */
package com.pelnelor.sdk.components.baseComponent.emptyPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class EmptyPageImp : EmptyPage {
    @Composable
    override fun Content(parameters: EmptyPageParameters) {
        Column(
            Modifier.fillMaxSize().padding(Dimension.lPadding),
            verticalArrangement = Arrangement.spacedBy(Dimension.mPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(painterResource(parameters.image), contentDescription = null, modifier = Modifier.size(120.dp))
            Text(parameters.title, style = Typography.subtitleBold, color = Colors.black, textAlign = TextAlign.Center)
            // An empty subtitle adds no Text at all, so no extra mPadding gap appears below the
            // title.
            if (parameters.subtitle.isNotEmpty()) {
                Text(parameters.subtitle, style = Typography.body, color = Colors.grey, textAlign = TextAlign.Center)
            }
            // Only haveAnAction decides whether the button appears; action and actionText are used
            // only when it is true.
            if (parameters.haveAnAction) {
                Button(onClick = parameters.action, colors = ButtonDefaults.buttonColors(backgroundColor = Colors.primary)) {
                    Text(parameters.actionText, style = Typography.button, color = Colors.white)
                }
            }
        }
    }
}
