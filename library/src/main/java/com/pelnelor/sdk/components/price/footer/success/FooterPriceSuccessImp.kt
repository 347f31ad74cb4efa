/*
 * Shows a white bottom bar that slides up from below the first time it is composed. On the left it
 * shows the per-serve price, and on the right a rounded, tinted pill holding the localised total
 * meal cost with an underline image beneath it. Everything displayed comes from params.price, and
 * both amounts go through the same formatPrice extension. The transition state is remembered, so
 * later recompositions redraw the bar without replaying the slide-in.
 */
package com.pelnelor.sdk.components.price.footer.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.price.formatPrice

class FooterPriceSuccessImp : FooterPriceSuccess {

    @Composable
    override fun Content(params: FooterPriceSuccessParameters) {
        // The state starts at false and its target is set to true at once, which makes
        // AnimatedVisibility run the enter transition on first composition. Because remember keeps
        // the same state object, a recomposition does not reset it to false and restart the slide.
        AnimatedVisibility(
            visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
            enter = slideInVertically(
                // slides in from its own full height below
                initialOffsetY = { height -> height },
            ),
            exit = slideOutVertically(targetOffsetY = { height -> height })
        ) {
            BottomAppBar(
                modifier = Modifier.height(60.dp),
                backgroundColor = Colors.white,
            ) {
                // SpaceBetween spreads three children here: the price, the per-guest label and the
                // pill. The label therefore sits in the middle of the free space rather than
                // directly after the price.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //region price per serve
                    Text(
                        text = params.price.pricePerServe.formatPrice(),
                        color = Colors.black,
                        style = Typography.subtitleBold
                    )
                    // The 4dp start padding is added on top of whatever gap SpaceBetween leaves
                    // before this label.
                    Text(
                        text = Localisation.Price.perGuest.localised,
                        modifier = Modifier.padding(start = 4.dp),
                        style = Typography.bodySmall
                    )
                    //endregion

                    //region meal price


                    Box(
                        modifier = Modifier.background(
                            Colors.miamSuccessBackGround,
                            RoundedCornerShape(
                                8.dp
                            )
                        ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(
                                    horizontal = 20.dp,
                                    vertical = 8.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {

                            // A Box with no alignment stacks both children at its top-start
                            // corner. The image is then moved by offset to sit under the text.
                            // Offset does not change measured size, so the pill is sized by the
                            // text alone and the image can draw past the pill's padding.
                            Box(modifier = Modifier) {
                                // mealCost receives the already formatted total and builds the
                                // localised sentence around it.
                                Text(
                                    text = Localisation.Price.mealCost(params.price.price.formatPrice()).localised,
                                    textAlign = TextAlign.Center,
                                    style = Typography.bodyBold,
                                )
                                // The width is fixed at 50dp, so the underline does not follow the
                                // length of the text. The 30dp/20dp shift places it below the
                                // first line of text and indented from the left edge.
                                Image(
                                    painter = painterResource(
                                        MiamImage.trait
                                    ),
                                    contentDescription = "underline price",
                                    modifier = Modifier
                                        .offset(x = 30.dp, y = 20.dp)
                                        .width(50.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
//endregion
