/*
 * Draws a meal-planner footer that compares the recipes' total price against a budget and offers a
 * button to add everything to the basket. The price-to-budget ratio sets three things: the colour
 * of the price text, the fill of an animated progress bar, and the bar's background colour. The
 * footer slides in from below only while the price is nonzero. Tapping the button calls the
 * parameters' addAllToBasket callback.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.footer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import java.text.NumberFormat
import java.util.Currency

class MealPlannerFooterImp : MealPlannerFooter {

    @Composable
    override fun Content(budgetPlannerFooterParameters: MealsFooterParameters) {
        // The ratio of price to budget decides every over-budget branch below; for example, a
        // price of 30 against a budget of 40 gives 0.75, and 50 against 40 gives 1.25.
        val percent = budgetPlannerFooterParameters.recipesPrice / budgetPlannerFooterParameters.budget
        // Only a ratio strictly above 1 counts as over budget, so a price exactly equal to the
        // budget still gets the positive colour.
        val budgetColor = if (percent > 1) Colors.dangerBudgetText else Colors.positive

        // Number formatting follows the device's default locale, but the currency comes from the
        // localised code; Currency.getInstance throws IllegalArgumentException if that code is not
        // a valid ISO 4217 code.
        val format = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(Localisation.Price.currency.localised)
        }

        // When over budget, the bar shows the budget's share of the price instead
        val progressAnim by animateFloatAsState(
            targetValue = if (percent > 1) (budgetPlannerFooterParameters.budget / budgetPlannerFooterParameters.recipesPrice).toFloat() else percent.toFloat(),
            animationSpec = tween(1500, 0, FastOutSlowInEasing),
        )

        // The offset lambdas receive the footer's full height, so it enters and leaves by sliding
        // exactly its own height from the bottom edge.
        AnimatedVisibility(
            visible = budgetPlannerFooterParameters.recipesPrice != 0.0,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp), horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When over budget, the danger background marks the overspent share of the
                    // bar. With a price of 50 and a budget of 40, the primary colour fills 0.8 of
                    // the bar and the remaining 0.2 shows the danger colour.
                    if (percent > 1) {
                        LinearProgressIndicator(
                            progress = progressAnim,
                            modifier = Modifier
                                .height(8.dp)
                                .padding(horizontal = 32.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            color = Colors.primary,
                            backgroundColor = Colors.dangerBudgetBar,
                        )
                    } else {
                        // This is the same bar as the over-budget branch but with the default
                        // background, so only the budget used so far is highlighted.
                        LinearProgressIndicator(
                            progress = progressAnim,
                            modifier = Modifier
                                .height(8.dp)
                                .padding(horizontal = 32.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            color = Colors.primary,
                        )
                    }

                    // The formatted total takes the same colour as the budget state, so it turns
                    // to the danger colour exactly when the bar switches branches.
                    Text(
                        text = format.format(budgetPlannerFooterParameters.recipesPrice),
                        color = budgetColor,
                        style = Typography.bodyBold,
                    )
                }

                // Every tap invokes the callback, including repeated taps. The button's fixed 45dp
                // height matches the progress row above it.
                Button(
                    onClick = { budgetPlannerFooterParameters.addAllToBasket() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Colors.primary)
                ) {
                    Text(text = "Ajouter tous les produits au panier", color = Color.White)
                }
            }
        }
    }

}
