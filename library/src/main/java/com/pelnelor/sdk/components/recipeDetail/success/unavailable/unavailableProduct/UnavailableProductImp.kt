/*
 * Shows one ingredient that has no product, with its name and a quantity adjusted to the guest
 * count. The guest count is collected as Compose state, so the quantity text recomposes each time
 * guestsCount changes.
 */
package com.pelnelor.sdk.components.recipeDetail.success.unavailable.unavailableProduct

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.pelnelor.core.viewModels.quantityFormatter.QuantityFormatter
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** An ingredient no product can serve: its name and quantity for the current guests, greyed out. */
class UnavailableProductImp : UnavailableProduct {
    @Composable
    override fun Content(parameters: ProductUnavailableParameters) {
        val guests = parameters.guestsCount.collectAsState()
        Row(Modifier.fillMaxWidth().padding(Dimension.mPadding), horizontalArrangement = Arrangement.SpaceBetween) {
            // Only the first character is title-cased, so "olive oil" becomes "Olive oil".
            Text(parameters.ingredientName.replaceFirstChar { it.titlecaseChar() }, style = Typography.bodyBold, color = Colors.grey)
            Text(
                QuantityFormatter.readableFloatNumber(
                    QuantityFormatter.realQuantities(parameters.ingredientQuantity, guests.value, parameters.defaultRecipeGuest),
                    parameters.ingredientUnit
                ),
                style = Typography.body, color = Colors.grey
            )
        }
    }
}
