/*
 * Renders the footer shown under a successfully loaded recipe: a price area on the left and an
 * action button on the right, in one row of fixed height. Content collects two state flows from
 * the parameters, price and isButtonLock, so the footer recomposes when either emits. It reads
 * priceStatus and ingredientsStatus as plain values. The price area shows nothing, a small spinner
 * or the formatted price, with a per-guest label under the last two. While locked, the button area
 * shows a loading pill that cannot be tapped; otherwise the ingredient status picks one of the
 * tappable buttons, and each of them calls params.onConfirm.
 */
package com.pelnelor.sdk.components.recipeDetail.success.footer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.dynamicRecipeDetailFooter.IngredientStatusTypes
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.sdk.components.price.formatPrice

/**
 * Implements RecipeDetailSuccessFooter; the opt-in covers the Material Surface overload that takes
 * onClick, which AddButton and ContinueButton use and which is marked ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
class RecipeDetailSuccessFooterImp : RecipeDetailSuccessFooter {

    /**
     * The composable content [Content] used to display the footer of
     * a successful GET recipe
     *
     * @param params parameter defining the content
     **/
    @Composable
    override fun Content(
        params: RecipeDetailSuccessFooterParameters
    ) {

        // Collect the state flows as Compose State
        val price = params.price.collectAsState()
        // isButtonLock controls the whole button area: while it is true no tappable button is
        // drawn, so onConfirm cannot be triggered again until the flow emits false.
        val isButtonLock = params.isButtonLock.collectAsState()

        // Set the container row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .height(200.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Display the price or make it loading
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {

                // Display the price area when needed
                when (params.priceStatus) {
                    // Draws nothing visible, but the weighted outer Box still takes the remaining
                    // width, so the button keeps its place at the end of the row.
                    ComponentUiState.EMPTY, ComponentUiState.IDLE -> {

                        // An empty Box rather than no content keeps this branch shaped like the
                        // others; it has no size of its own.
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.TopStart
                        ) {
                        }
                    }
                    // SUCCESS and LOADING share one column so the per-guest label stays in the
                    // same place whether the spinner or the price sits above it.
                    ComponentUiState.SUCCESS, ComponentUiState.LOADING -> {

                        // Price column
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Dynamic price
                            if (params.priceStatus == ComponentUiState.LOADING) {
                                // The 16 dp box constrains the progress indicator to 16 dp, so the
                                // column does not grow taller while the price is loading.
                                Box(
                                    modifier = Modifier.size(16.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Uses the same Colors object as the import, written out in
                                    // full; primary matches the colour of the price text that
                                    // replaces the spinner.
                                    CircularProgressIndicator(
                                        color = com.pelnelor.kmm_miam_sdk.android.theme.Colors.primary
                                    )
                                }
                            } else {
                                // If price holds null, formatPrice is skipped and orEmpty turns
                                // the null into an empty string, so an empty line is drawn instead
                                // of an error.
                                Text(
                                    text = price.value?.formatPrice().orEmpty(),
                                    style = TextStyle(
                                        color = com.pelnelor.kmm_miam_sdk.android.theme.Colors.primary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Black
                                    )
                                )
                            }

                            // Per guest
                            Text(
                                text = Localisation.Price.perGuest.localised,
                                style = TextStyle(
                                    color = com.pelnelor.kmm_miam_sdk.android.theme.Colors.grey,
                                    fontSize = 13.sp
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }

            // Actions button
            // Whether the lock is ON or OFF
            if (isButtonLock.value) {
                // The lock takes priority over ingredientsStatus: whatever the status, only the
                // loading pill is shown while the flow is true.
                LoadingButton()
            } else {

                // Select the appropriate button depending on the stage
                when (params.ingredientsStatus.type) {
                    // All three branches call the same onConfirm; only the label and style differ,
                    // so the caller decides what a tap means for each status.
                    IngredientStatusTypes.INITIAL_STATE -> {

                        // Add all the ingredients to basket
                        AddButton(
                            text = Localisation.RecipeDetails.addAllProducts.localised,
                            action = { params.onConfirm() }
                        )
                    }
                    // This branch uses the outlined ContinueButton instead of the filled
                    // AddButton, which sets it apart visually while sending the tap to the same
                    // callback.
                    IngredientStatusTypes.NO_MORE_TO_ADD -> {

                        // All ingredients added to basket
                        ContinueButton(
                            text = Localisation.RecipeDetails.continueShopping.localised,
                            action = { params.onConfirm() }
                        )
                    }
                    // The label comes from Localisation.Ingredient.addProduct with
                    // ingredientsStatus.count, so the text changes with the count. Any status type
                    // not listed falls to the else branch and draws no button at all.
                    IngredientStatusTypes.REMAINING_INGREDIENTS_TO_BE_ADDED -> {

                        // Add all remaining ingredients to basket
                        AddButton(
                            text = Localisation.Ingredient.addProduct(
                                params
                                    .ingredientsStatus
                                    .count
                            ).localised,
                            action = { params.onConfirm() }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The composable content [LoadingButton] used to display a blocked
     * button
     *
     **/
    @Composable
    fun LoadingButton() {
        // Matches AddButton's filled, rounded 160 by 40 dp shape but passes no onClick, so this
        // Surface does not respond to taps and the row keeps the same layout while locked.
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = Colors.primary
        ) {

            // Make the loading indicator fill the size of the button
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(160.dp),
                contentAlignment = Alignment.Center
            ) {

                // Loading indicator
                Text(
                    modifier = Modifier.padding(
                        vertical = 14.dp,
                        horizontal = 12.dp
                    ),
                    text = Localisation.General.loading.localised,
                    style = TextStyle(
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Black
                    )
                )
            }
        }
    }

    /**
     * The composable content [AddButton] used to display a single button
     *
     * @param text   identifies the complete text contained within
     * @param action identifies the custom action to perform when tapped
     * the button
     **/
    @Composable
    fun AddButton(
        text: String,
        action: () -> Unit = {}
    ) {

        // Button
        Surface(
            onClick = { action() },
            shape = RoundedCornerShape(10.dp),
            color = Colors.primary
        ) {
            // The fixed 160 by 40 dp box is the same in all three buttons, so swapping between
            // them never shifts the row; labels are centred and wrap within this width.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(160.dp),
                contentAlignment = Alignment.Center
            ) {

                // Text
                Text(
                    modifier = Modifier.padding(
                        vertical = 14.dp,
                        horizontal = 12.dp
                    ),
                    text = text,
                    style = TextStyle(
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Black
                    )
                )
            }
        }
    }

    /**
     * The composable content [ContinueButton] used to display a single button
     *
     * @param text   identifies the complete text contained within
     * @param action identifies the custom action to perform when tapped
     * the button
     **/
    @Composable
    fun ContinueButton(
        text: String,
        action: () -> Unit = { }
    ) {

        // Button
        Surface(
            onClick = { action() },
            shape = RoundedCornerShape(10.dp),
            color = Colors.white,
            border = BorderStroke(
                width = 1.dp,
                Colors.primary
            )
        ) {
            // Differs from AddButton only in its white fill, 1 dp primary border and grey text;
            // size, padding, font and shape are the same.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(160.dp),
                contentAlignment = Alignment.Center
            ) {

                // Text
                Text(
                    modifier = Modifier
                        .padding(
                            vertical = 14.dp,
                            horizontal = 12.dp
                        ),
                    text = text,
                    style = TextStyle(
                        color = Colors.grey,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Black
                    )
                )
            }
        }
    }
}
