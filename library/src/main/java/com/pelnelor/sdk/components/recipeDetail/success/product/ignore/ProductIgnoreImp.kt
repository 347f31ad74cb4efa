/*
 * Draws a grey rounded card for one ingredient. The card shows the ingredient's name and its
 * quantity adjusted for the number of guests, with a localised notice and a button that hands
 * control back through params.chooseProduct. Content collects the guest count from params as
 * Compose state. ProductHeader gets that count as a plain Int, so any change to the count
 * recomposes the card and recomputes the quantity. The class keeps no state of its own, and
 * everything shown comes from ProductIgnoreParameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.ignore

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.quantityFormatter.QuantityFormatter
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/**
 * Supplies the ProductIgnore contract through one composable entry point, Content, plus a private
 * header helper.
 */
class ProductIgnoreImp : ProductIgnore {
    @Composable
    override fun Content(params: ProductIgnoreParameters) {
        // Calling collectAsState with no initial value needs params.guestsCount to be a StateFlow.
        // Each new emission recomposes Content, so the header's quantity follows the current guest
        // count.
        val guestsCount = params.guestsCount.collectAsState()

        // Padding comes before border and background, so the 16dp margin stays outside the grey
        // fill and its outline.
        val modifier =
            Modifier.fillMaxWidth()
                .padding(16.dp)
                .border(1.dp, Colors.lightgrey, RoundedCornerShape(8.dp))
                .background(Colors.lightgrey)
                .clip(RoundedCornerShape(8.dp))

        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Passes guestsCount.value, not the State object, so ProductHeader works on plain
                // numbers and is recomposed by its caller.
                ProductHeader(
                    ingredientName = params.ingredientName,
                    ingredientQuantity = params.ingredientQuantity,
                    ingredientUnit = params.ingredientUnit,
                    guestsCount = guestsCount.value,
                    defaultRecipeGuest = params.defaultRecipeGuest,
                )

                // Centres the notice and the button horizontally, with 12dp between them.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = Localisation.Ingredient.willNotBeAdded.localised,
                        style =
                            TextStyle(
                                color = Colors.grey,
                                fontSize = 14.sp,
                            ),
                    )

                    // The click only delegates to params.chooseProduct and changes nothing in this
                    // composable.
                    TextButton(
                        onClick = { params.chooseProduct() },
                    ) {
                        Text(
                            text = Localisation.Ingredient.saveCustomProduct.localised,
                            modifier = Modifier,
                            color = Colors.white,
                            style =
                                TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W900,
                                ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Lays out the name on the left and the scaled quantity on the right of one row, with
     * SpaceBetween pushing them apart.
     */
    @Composable
    private fun ProductHeader(
        ingredientName: String,
        ingredientQuantity: String,
        ingredientUnit: String,
        guestsCount: Int,
        defaultRecipeGuest: Int,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Upper-cases only the first character, so "tomato" becomes "Tomato" and "olive oil"
            // becomes "Olive oil". An empty name stays empty.
            Text(
                text = ingredientName.replaceFirstChar { it.titlecaseChar() },
                style =
                    TextStyle(
                        color = Colors.boldText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W900,
                        lineHeight = 24.sp,
                    ),
            )

            // realQuantities first turns the raw quantity string into an amount for guestsCount,
            // measured against defaultRecipeGuest. readableFloatNumber then formats that amount
            // together with ingredientUnit for display.
            Text(
                text =
                    QuantityFormatter.default.readableFloatNumber(
                        QuantityFormatter.default.realQuantities(ingredientQuantity, guestsCount, defaultRecipeGuest),
                        ingredientUnit,
                    ),
                textAlign = TextAlign.Center,
                style =
                    TextStyle(
                        color = Colors.boldText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 21.sp,
                    ),
            )
        }
    }
}
