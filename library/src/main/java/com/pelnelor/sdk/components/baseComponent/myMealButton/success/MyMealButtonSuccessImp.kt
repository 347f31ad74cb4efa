/*
 * Renders a full-width white bar that slides up into view and shows an icon, a localised count of
 * meals in the basket, and an arrow button. The caller passes a MyMealButtonSuccessParameters
 * holding the count and the click handler, and Content reads both each time it composes. Nothing
 * else is kept between compositions apart from the remembered click lambda.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

class MyMealButtonSuccessImp : MyMealButtonSuccess {

    @Composable
    override fun Content(params: MyMealButtonSuccessParameters) {
        // Because visible is always true, the enter slide plays once when the bar first joins
        // composition; the offset lambda returns the full content height, so the bar starts one
        // height below its place and slides up.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                targetOffsetY = { it }
            )
        ) {
            // SpaceBetween places the icon at the start edge and the button at the end edge, with
            // the leftover width split equally around the label.
            Row(
                modifier = Modifier.fillMaxWidth().background(
                    color = Colors.white
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier.padding(start = 16.dp).size(24.dp),
                    painter = painterResource(Image.recipeIdea),
                    contentDescription = "icon categories page floating",
                )
                // The label follows recipeCount, so a new params instance with another count
                // recomposes this text.
                Text(
                    text = Localisation.MyMeals.mealsInBasket(params.recipeCount).localised,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        lineHeight = 20.sp
                    )
                )
                // remember(params) reuses one lambda until params changes; as a data class, a new
                // instance with equal recipeCount and onClick keeps the cached lambda.
                IconButton(
                    onClick = remember(params) {
                        { params.onClick() }
                    },
                    modifier = Modifier.padding(start = 16.dp),
                ) {
                    Icon(
                        painter = painterResource(Image.navigationGreaterThan),
                        contentDescription = "button icon my meal"
                    )
                }
            }
        }
    }

}
