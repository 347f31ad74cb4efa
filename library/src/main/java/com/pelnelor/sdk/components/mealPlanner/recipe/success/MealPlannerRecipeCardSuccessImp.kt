/*
 * Draws meal planner recipe cards in Compose. One card's face slides left over a delete button.
 * The other is a vertical card for the search page, with price and a call to action.
 * RecipeCardContent tracks a horizontal drag offset and moves RecipeCardFace by it. Both layouts
 * put BudgetLikeButton over the recipe image. RecipeCardFace also uses BudgetMetricView for
 * difficulty and time. Delete, detail, change and replace taps call the callbacks held in
 * MealPlannerRecipeCardSuccessParameters.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.baseComponent.likeButton.LikeButton
import com.pelnelor.sdk.components.recipeCard.success.PricePerPerson
import kotlin.math.roundToInt

/**
 * Stacks a swipeable face on a full-height delete button. Dragging left uncovers the button, which
 * then receives taps. The drag offset is the only state these cards keep.
 */
@Composable
fun RecipeCardContent(params: MealPlannerRecipeCardSuccessParameters) {
    // Offset in pixels: 0 is the rest position and negative values mean the face has slid left.
    // remember keeps it across recompositions.
    val offsetX = remember { mutableStateOf(0f) }
    // Pixel distance past which showCloseIcon becomes true. Example: an offset of -210 is past
    // -200, so the flag is set.
    val threshold = 200f
    val maxSwipeDistance = 250f
    val showCloseIcon = remember { mutableStateOf(false)}
    // Container for the card
    Box(modifier = Modifier.padding(vertical = 8.dp)) {
        // Button behind the card (e.g., remove action)
        Button(
            onClick = { params.deleteAction() },
            modifier = Modifier
                .align(Alignment.CenterEnd)  // Position it at the end (right)
                .height(Dimension.mealPlannerCardHeight)
                .width(maxSwipeDistance.dp),  // Set width based on max swipe distance
            colors = ButtonDefaults.buttonColors(backgroundColor = Colors.miamDangerBackground)
        ) {
        }

        // Card which can be swiped
        Box(
            modifier = Modifier
                .height(Dimension.mealPlannerCardHeight)
                .offset {
                    // IntOffset needs whole pixels, so the float offset is rounded, for example
                    // -123.6 becomes -124. The lambda form of offset reads the state during
                    // placement, not composition.
                    IntOffset(offsetX.value.roundToInt(), 0)
                }
                .pointerInput(Unit) {
                    // pointerInput(Unit) starts the detector once and does not restart it on
                    // recomposition. It reads offsetX through the state object, so it always sees
                    // the latest value. Example: at -100, a drag of -200 gives -300, which is
                    // clamped to -250. At rest, a drag of +40 is clamped to 0.
                    detectHorizontalDragGestures(onHorizontalDrag = { _, dragAmount ->
                        // Keep the card between its rest position and the fully revealed button
                        offsetX.value = (offsetX.value + dragAmount).coerceIn(-maxSwipeDistance, 0f)
                        showCloseIcon.value = offsetX.value < -threshold
                    })
                }

        ) {
            // Declared after the Button, so it draws on top and hides the button until the face is
            // slid away.
            RecipeCardFace(params)
        }
    }
}

/**
 * Shows a white row of fixed height: a 150dp image with the like button on its corner, and a
 * centred column holding the title, metrics and change button. Each !! on attributes throws a
 * NullPointerException if the recipe has no attributes.
 */
@Composable
fun RecipeCardFace(params: MealPlannerRecipeCardSuccessParameters) {
    Box(
        modifier = Modifier
            .height(Dimension.mealPlannerCardHeight)
            .background(Color.White)
    ) {
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = { }
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Image on the left
            Box {
                // Crop fills the 150dp-wide slot without distorting the image. Tapping the image
                // opens the recipe detail.
                AsyncImage(
                    model = params.recipe.attributes!!.mediaUrl,
                    contentDescription = "Grocery Item Image",
                    modifier = Modifier
                        .height(Dimension.mealPlannerCardHeight)
                        .width(150.dp)
                        .clickable { params.openDetail() },
                    contentScale = ContentScale.Crop
                )

                // Passing the image width keeps the like button at the image's top-right corner
                // instead of the far end of the row.
                BudgetLikeButton(params.recipe.id, sizeOfImage = 150.dp)
            }



            // SpaceBetween places the title at the top, the metrics in the middle and the change
            // button at the bottom of the card height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Dimension.lPadding),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment =  Alignment.CenterHorizontally
            ) {
                Text(
                    text = params.recipe.attributes!!.title ,
                    modifier = Modifier.padding(horizontal = Dimension.lPadding),
                    style = Typography.link,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Only difficulties 1, 2 and 3 get a label. Any other value, such as 0 or 4,
                    // skips the difficulty metric and leaves only the time metric in the row.
                    val difficulty = params.recipe.attributes!!.difficulty
                    when (difficulty) {
                        1 -> BudgetMetricView(Localisation.Recipe.lowDifficulty.localised, MiamImage.MiamDifficulty)
                        2 -> BudgetMetricView(Localisation.Recipe.mediumDifficulty.localised, MiamImage.MiamDifficulty)
                        3 -> BudgetMetricView(Localisation.Recipe.highDifficulty.localised, MiamImage.MiamDifficulty)
                    }
                    // totalTime is shown as the given text. No formatting is done here.
                    BudgetMetricView(params.recipe.totalTime, MiamImage.MiamTime)
                }
                // Calls the change callback so the caller can swap this recipe.
                TextButton(
                    onClick = { params.changeAction.invoke() },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Colors.primary,
                    )
                ) {
                    Text(Localisation.Budget.changeRecipe.localised)
                }
            }
        }
    }
}

/**
 * Builds a full-width vertical card: image with like button, title, then price and call to action
 * in one row. The image is optional, but the title still uses !!, so attributes must be non-null.
 */
@Composable
fun RecipeCardSearchPageContent(params: MealPlannerRecipeCardSuccessParameters) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top) {
            Box {
                // If attributes or mediaUrl is null, no image is drawn and the box holds only the
                // like button.
                if (params.recipe.attributes?.mediaUrl != null) {
                    AsyncImage(
                        model = params.recipe.attributes?.mediaUrl,
                        contentDescription = "Grocery Item Image",
                        modifier = Modifier
                            .height(Dimension.mealPlannerCardHeight)
                            .fillMaxWidth()
                            .clickable (onClick =
                            { params.openDetail() }),
                        contentScale = ContentScale.Crop
                    )
                }
                // With no size given, the like button row fills the card width, so the heart sits
                // at the card's top-right.
                BudgetLikeButton(params.recipe.id)
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The fixed 40dp height gives one-line and two-line titles the same space, which keeps
            // the rows below level from card to card.
            Text(
                text = params.recipe.attributes!!.title,
                modifier = Modifier
                    .padding(horizontal = Dimension.lPadding)
                    .height(40.dp),
                style = Typography.link,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.width(70.dp)) {
                    // A missing price shows as 0.0 per person. The fixed 70dp width stops the
                    // price from crowding the action.
                    PricePerPerson(params.recipe.attributes?.price?.pricePerServe ?: 0.0)
                }
                // weight(1f) gives the action all the width left after the 70dp price box.
                Box(modifier = Modifier.weight(1f)) {
                    MealPlannerRecipePickerCardCTAView(actionOnClick = params.replaceAction)
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Right-aligns a raised, rounded surface that calls actionOnClick when tapped.
 */
@Composable
fun MealPlannerRecipePickerCardCTAView(
    actionOnClick: () -> Unit
) {
    // Horizontal arrangement to end the push button to the right
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Top Section: Replace Button
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp)) // Apply rounded corners
                .clickable(onClick = actionOnClick),
            elevation = 8.dp // Add elevation for shadow (3D effect)
        ) {
        }
    }
}

/**
 * Pins the like button to the top-right of either the given width or the full available width,
 * inset by mPadding on the top and end.
 */
@Composable
fun BudgetLikeButton(recipeId: String, sizeOfImage: Dp? = null) {
    Row(
        modifier = Modifier
            .then(
                if (sizeOfImage != null) {
                    Modifier.width(sizeOfImage)
                } else {
                    Modifier.fillMaxWidth()
                }
            )
            .padding(top = Dimension.mPadding, end = Dimension.mPadding),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Renders the like control for the given recipe id.
        LikeButton(recipeId = recipeId).Content()
    }
}

/**
 * Shows one metric: a 22dp drawable from the given resource id, tinted boldText, above centred
 * bold overline text.
 */
@Composable
fun BudgetMetricView(text: String, image: Int) {
        Column(modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(Colors.boldText)
            )
            // Together with the text's 8dp top padding, this puts 12dp between the icon and its
            // label.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                color = Colors.boldText,
                textAlign = TextAlign.Center,
                style = Typography.overLine.copy(fontWeight = FontWeight.Bold),

            )
    }
}
