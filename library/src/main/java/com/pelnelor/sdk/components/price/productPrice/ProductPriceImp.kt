/*
 * Default price view that shows the price as a single line of text, formatted by the formatPrice
 * extension, in black with the bold subtitle style. The outer column centres its content
 * horizontally, and the inner row holds only that text.
 */
package com.pelnelor.sdk.components.price.productPrice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.price.formatPrice

class ProductPriceImp : ProductPrice {
    @Composable
    override fun Content(params: ProductPriceParameters) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Formatting is left entirely to formatPrice; this view passes the raw Double
                // through unchanged.
                Text(
                    text = params.price.formatPrice(),
                    color = Colors.black,
                    style = Typography.subtitleBold
                )
            }
        }
    }
}
