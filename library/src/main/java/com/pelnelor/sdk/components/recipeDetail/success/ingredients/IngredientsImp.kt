/*
 * Draws a recipe's ingredient list as a heading with the ingredient count, then a grid of rows
 * holding up to three ingredient tiles each. Content splits params.ingredients into chunks of
 * three by list position and lays each chunk out as a Row. Every tile and every padding Spacer
 * takes weight 1f, so all three slots in a row have equal width. Ingredient draws one tile: a
 * picture, a capitalised name, and a quantity worked out from the guest counts through
 * QuantityFormatter.default.
 */
package com.pelnelor.sdk.components.recipeDetail.success.ingredients

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.Ingredient
import com.pelnelor.core.viewModels.quantityFormatter.QuantityFormatter
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import java.util.Locale
import kotlin.math.ceil

/**
 * Implements Ingredients and keeps no state, so each draw depends only on the parameters passed
 * in.
 */
internal class IngredientsImp : Ingredients {

    @Composable
    override fun Content(params: IngredientsParameters) {
        Column(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = Localisation.Recipe.numberOfIngredients(
                    params.ingredients.size
                ).localised,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                style = Typography.subtitleBold.copy(
                    textAlign = TextAlign.Start,
                ),
                color = Colors.black,
            )
            // The key is the ceiling of (position + 1) / 3. Positions 0, 1 and 2 give 1, and
            // position 3 gives ceil(4 / 3) = 2. Seven ingredients therefore form rows of 3, 3 and
            // 1. groupBy keeps keys in the order they first appear, so the rows follow list order.
            val splitIngredients = params.ingredients.groupBy {
                (ceil((params.ingredients.indexOf(it) + 1) / 3.0))
            }.map { it.value }
            for (columnIngredients in splitIngredients) {

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    for (ingredient in columnIngredients) {
                        // weight(1f) gives each ingredient one equal share of the row's width.
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            Ingredient(ingredient = ingredient, guestsCount = params.guestsCount, defaultRecipeGuest = params.defaultRecipeGuest)
                        }
                    }
                    // Fills the empty slots of a short last row so its tiles keep the same width
                    // as tiles in full rows. One ingredient gives two Spacers. A full row gives 0,
                    // and 0 downTo 1 runs no iterations.
                    val spaceNumber = 3 - columnIngredients.size
                    for (i in spaceNumber downTo 1) {
                        val space = Modifier.weight(1f)
                        Spacer(space)
                    }
                }
            }
        }
    }

    @Composable
    fun Ingredient(
        ingredient: Ingredient,
        guestsCount: Int,
        defaultRecipeGuest: Int,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val attributes = ingredient.attributes
            val pictureUrl = attributes?.pictureUrl
            Surface(
                shape = RoundedCornerShape(32.dp),
                border = BorderStroke(1.dp, Colors.lightgrey),
            ) {
                // A missing or empty URL shows the bundled default ingredient image. Any other
                // value is loaded asynchronously by Coil's AsyncImage at the same 56 dp size.
                if (pictureUrl == null || pictureUrl.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(MiamImage.miamDefaultIngredient),
                        contentDescription = "icon ingredient",
                        modifier = Modifier.height(56.dp)
                            .width(56.dp)
                            .padding(4.dp),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    AsyncImage(
                        model = pictureUrl,
                        contentDescription = "icon ingredient",
                        modifier = Modifier.height(56.dp).width(56.dp).padding(4.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // Upper-cases only the first character, using titlecase with Locale.ROOT so the result
            // does not depend on the device locale; "tomato" becomes "Tomato". An empty name stays
            // empty. Missing attributes or a missing name give "".
            val imgLetter = attributes?.name?.let {
                if (it.isNotEmpty()) {
                    val updatedString =
                        if (it.first().isLowerCase()) {
                            (it.first().titlecase(Locale.ROOT) + it.substring(1))
                        } else {
                            it
                        }
                    updatedString
                } else {
                    it
                }
            } ?: ""
            Text(
                text = imgLetter,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Colors.boldText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W900,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                ),
            )
            val quantityFormatter = QuantityFormatter.default
            // A missing quantity falls back to the string "1". It is passed with both guest counts
            // to realQuantities, and that result is then shown by readableFloatNumber together
            // with the unit, which may be null.
            val realQuantities = quantityFormatter.realQuantities(
                attributes?.quantity ?: "1",
                guestsCount,
                defaultRecipeGuest,
            )
            Text(
                text = quantityFormatter.readableFloatNumber(
                    realQuantities,
                    attributes?.unit,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
