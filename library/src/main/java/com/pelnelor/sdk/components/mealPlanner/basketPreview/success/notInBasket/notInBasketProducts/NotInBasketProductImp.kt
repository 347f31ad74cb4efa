/*
 * Draws one product row in the basket preview: the name on the left and, when the parameters
 * allow, a clickable plus icon with a localised add label on the right. Name, flag and add action
 * all come from the parameters; the row holds no state of its own.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.notInBasketProducts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class NotInBasketProductImp : NotInBasketProduct {
    @Composable
    override fun Content(params: NotInBasketProductParameters) {
        // SpaceBetween pins the name to the start and the add control to the end of the full-width
        // row.
        Row(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = params.name, style = Typography.body)
            // If canBeAdd is false, only the name shows and add cannot be triggered.
            if (params.canBeAdd) {
                // Clickable wraps icon and label together, so tapping either calls params.add().
                Row(
                    modifier = Modifier
                        .clickable { params.add() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(MiamImage.plus),
                        contentDescription = "add icon",
                        modifier = Modifier.size(14.dp)
                    )
                    // Padding on an empty Spacer yields a 16dp gap between icon and label.
                    Spacer(modifier = Modifier.padding(8.dp))
                    Text(
                        text = Localisation.Basket.addProduct.localised,
                        style = Typography.bodyBold
                    )
                }
            }
        }
    }
}
