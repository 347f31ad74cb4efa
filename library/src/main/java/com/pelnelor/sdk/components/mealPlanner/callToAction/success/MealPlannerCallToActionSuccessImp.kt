/*
 * Draws a tappable banner card for the meal planner call to action, which calls the parameters'
 * onclick when tapped. A Box layers a dimmed background picture beneath a column holding two
 * localised budget texts and a caret icon. No state is kept, so each composition depends only on
 * the parameters passed in.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class MealPlannerCallToActionSuccessImp : MealPlannerCallToActionSuccess {

    override @Composable
    fun Content(mealPlannerCallToActionParameters: MealPlannerCallToActionSuccessParameters) {
        // The clip comes before clickable and background, so both the black fill and the touch
        // area follow the rounded corners. The padding comes first, so it acts as an outer margin
        // that sits outside the clip.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(Dimension.lPadding)
                .fillMaxWidth()
                .height(150.dp)
                .clip(RoundedCornerShape(Dimension.mRoundedCorner))
                .clickable { mealPlannerCallToActionParameters.onclick() }
                .background(Color.Black),
        ) {
            // This is the Box's first child, so it is drawn beneath the text. At 0.6 alpha, 40
            // percent of the black background shows through, which darkens the picture so the
            // white text stays readable.
            Image(
                painter = painterResource(id = MiamImage.budgetHomeBackground),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .alpha(0.6f),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.FillWidth,
            )

            // This second padding insets the text from the card edges. The outer padding only
            // spaced the card from its surroundings.
            Column(
                modifier = Modifier
                    .padding(Dimension.lPadding)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The row fills the available size, so the weighted spacer below can push the
                // caret to the far right.
                Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The extra top padding moves both texts down from the card's top edge.
                    Column(
                        modifier = Modifier.padding(top = Dimension.xlPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            modifier = Modifier,
                            text = Localisation.Budget.myBudget.localised,
                            color = Color.White,
                            style = Typography.subtitleBold,
                        )

                        Spacer(modifier = Modifier.height(Dimension.sSpacerHeight))
                        Text(
                            modifier = Modifier,
                            text = Localisation.Budget.myBudgetSubtext.localised,
                            color = Color.White,
                            style = Typography.body,
                        )
                    }

                    // With a weight of 1f, this spacer takes all the width left over after the
                    // text column and the icon.
                    Spacer(modifier = Modifier.weight(1f))

                    // The caret overrides the row's Top alignment with CenterVertically, so it is
                    // centred in the row's height while the texts stay at the top.
                    Image(
                        painter = painterResource(id = MiamImage.toggleCaret),
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimension.lIconHeight)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(color = Color.White),
                    )
                }
            }
        }
    }
}
