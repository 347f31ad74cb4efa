/*
 * Draws a confirmation screen for the meal planner: a green success banner, a confirmation
 * message, a summary row with a meal count and a formatted total price, a divider, a prompt, and a
 * button. The single Composable keeps no state of its own and reads only numberOfMeals, totalPrice
 * and action from the parameters it is given. All visible text comes from Localisation.Budget, so
 * wording changes belong there and not here. The parameters' action callback runs only when the
 * button is tapped.
 */
package com.pelnelor.sdk.components.mealPlanner.recap.success

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.price.formatPrice

/**
 * Holds no fields, so each recomposition rebuilds the whole screen from the parameters passed to
 * Content.
 */
class MealPlannerRecapImp : MealPlannerRecap {
    @Composable
    override fun Content(mealPlannerRecapParameters: MealPlannerRecapParameters) {
        // Children stack from the top and are centered horizontally, with 16dp of side padding
        // shared by every row below.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 24dp gap separates each block, which keeps the vertical rhythm uniform.
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .background(color = Colors.miamSuccessBackGround, shape = RoundedCornerShape(8.dp))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding comes before size, so the glyph is 20dp with 20dp of space on each side,
                // giving a banner 20 + 20 + 20 = 60dp tall.
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = "",
                    modifier = Modifier.padding(20.dp).size(20.dp),
                    tint = Colors.positive,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = Localisation.Budget.mealPlannerProductAdded.localised,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.subtitleBold,
                color = Colors.black,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Padding is applied before border, so the grey outline sits 8dp inside the row's full
            // width rather than on its edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .border(border = BorderStroke(1.dp, Colors.grey), shape = RoundedCornerShape(8.dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The meal count is passed into the localisation function, which builds the label,
                // so any plural or number formatting depends on that function.
                Text(
                    text = Localisation.Budget.mealPlannerMealsFor(mealPlannerRecapParameters.numberOfMeals).localised,
                    modifier = Modifier.padding(8.dp),
                    style = Typography.body
                )

                // SpaceBetween pushes this price to the right edge, opposite the meal count label.
                Text(
                    text = mealPlannerRecapParameters.totalPrice.formatPrice(),
                    modifier = Modifier.padding(8.dp),
                    style = Typography.subtitleBold,
                    color = Colors.primary
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Separates the recap of what was added from the prompt and button that follow.
            Divider()

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = Localisation.Budget.mealPlannerDiscover.localised,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.subtitleBold,
                color = Colors.black,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The modifier order matters: the background is drawn first and fills the full padded
            // box, but clickable comes after the padding, so only the area inside the 8dp padding
            // responds to taps.
            Box(
                Modifier.background(
                    color = Colors.primary,
                    shape = RoundedCornerShape(8.dp)
                ).padding(8.dp).fillMaxWidth().clickable {
                    // This is the only way the screen hands control back to its caller, and it
                    // does so only through the action in the parameters.
                    mealPlannerRecapParameters.action.invoke()
                },
                contentAlignment = Alignment.TopStart
            ) {
                // This label is the button's only content, so it gives the button its visible
                // text.
                Text(
                    text = Localisation.Budget.mealPlannerPromotion.localised,
                    modifier = Modifier.padding(8.dp).fillMaxWidth(),
                    style = Typography.bodyBold,
                    color = Colors.white,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
