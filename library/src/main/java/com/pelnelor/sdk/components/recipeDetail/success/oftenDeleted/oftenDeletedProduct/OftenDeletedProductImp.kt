/*
 * Shows a card for an ingredient that will not be added to the basket. The card has a header with
 * the ingredient name and quantity, a short notice, and a button that calls back to the caller.
 * `OftenDeletedProductParameters` supplies the data and the callback. The header collects the
 * `guestsCount` flow, so the displayed quantity recomputes whenever another part of the app emits
 * a new guest count.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct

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
import kotlinx.coroutines.flow.MutableStateFlow

internal class OftenDeletedProductImp : OftenDeletedProduct {
    @Composable
    override fun Content(
        params: OftenDeletedProductParameters
    ) {
        // Modifiers apply in order. The 16dp padding sits outside the rounded border and grey
        // fill, and the clip affects only content drawn inside.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp)
                .border(width = 1.dp, color = Colors.lightgrey, shape = RoundedCornerShape(8.dp))
                .background(color = Colors.lightgrey)
                .clip(RoundedCornerShape(8.dp))
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The header takes the live guest flow rather than a snapshot value, so only its
                // quantity text needs to follow guest changes.
                ProductHeader(
                    ingredientName = params.ingredientName,
                    ingredientQuantity = params.ingredientQuantity,
                    ingredientUnit = params.ingredientUnit,
                    guestsCount = params.guestsCount ,
                    defaultRecipeGuest = params.defaultRecipeGuest
                )
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ){
                    // Text comes from `Localisation`, so its wording follows the active locale
                    // rather than being fixed here.
                    Text(Localisation.Ingredient.willNotBeAdded.localised, style = TextStyle(fontSize = 14.sp, color = Colors.grey))
                    // A click only invokes `params.chooseProduct`. Nothing in this component
                    // changes state, so any visible result depends on what the callback does.
                    TextButton(
                        onClick = {
                            params.chooseProduct()
                        }
                    ) {
                        Text(Localisation.Ingredient.chooseProduct.localised, style = TextStyle(fontSize = 14.sp, color = Colors.weatherPurple))
                    }
                }

            }
        }
    }

   @Composable
   private fun ProductHeader(
       ingredientName: String,
       ingredientQuantity: String,
       ingredientUnit: String,
       guestsCount: MutableStateFlow<Int>,
       defaultRecipeGuest: Int
   ) {
       // The shared default formatter is looked up on each recomposition instead of being
       // injected.
       val quantityFormatter: QuantityFormatter = QuantityFormatter.default
       // `collectAsState` subscribes for as long as this composable is shown. Each emitted guest
       // count triggers a recomposition that recomputes `formattedQuantity`.
       val guestsCountState = guestsCount.collectAsState()
       Row(
         modifier = Modifier.fillMaxWidth().padding(8.dp),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.Top
       ) {
           // Capitalises only the first character, so "tomato sauce" becomes "Tomato sauce". An
           // empty name stays empty.
           Text(
             ingredientName.replaceFirstChar(Char::titlecaseChar),
             style = TextStyle(
               fontSize = 16.sp,
               lineHeight = 24.sp,
               fontWeight = FontWeight(900),
               color = Colors.boldText,
             )
           )

         // Passes the raw quantity string, the current guest count and the recipe's default guest
         // count to `realQuantities`. The result is then formatted together with the unit for
         // display.
         val formattedQuantity = quantityFormatter.readableFloatNumber(realQuantities = quantityFormatter.realQuantities(ingredientQuantity, guestsCountState.value, defaultRecipeGuest), ingredientUnit)

         // Kept on the same row as the name. `SpaceBetween` pushes it to the right edge.
         Text(
           formattedQuantity,
           textAlign = TextAlign.Center,
           style = TextStyle(
             fontSize = 14.sp,
             lineHeight = 21.sp,
             fontWeight = FontWeight(500),
             color = Colors.boldText,
           )
         )
       }
    }
}
