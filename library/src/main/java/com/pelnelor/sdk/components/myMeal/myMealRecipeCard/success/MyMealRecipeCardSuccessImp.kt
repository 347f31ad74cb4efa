/*
 * Draws the loaded state of a meal-list recipe card with Jetpack Compose. A bordered surface holds
 * a tappable recipe image with a guest-count badge, then a column with the title, a delete
 * control, a product count, a per-person price and a details button. Every value and callback
 * comes from the single parameters object given to Content. The image, the title and the details
 * button all call openRecipeDetail, and the delete icon calls delete. The helper composables get
 * only the fields they need and keep no state of their own.
 */
package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.pelnelor.core.helpers.formatPrice
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Content is the entry point. The other composables here are building blocks that are called only
 * from inside the tree Content builds.
 */
class MyMealRecipeCardSuccessImp : MyMealRecipeCardSuccess {
    @Composable
    override fun Content(params: MyMealRecipeCardSuccessParameters) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .border(
                    width = 1.dp,
                    color = Colors.disabledText,
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(8.dp)
            ) {
                // A recipe without attributes falls back to an empty image address here and to an
                // empty title below, so the card still lays out.
                RecipeImage(
                    imageUrl = params.recipe.attributes?.mediaUrl ?: "",
                    numberOfGuests = params.guestCount,
                    action = params.openRecipeDetail
                )

                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The fixed 130dp width, the two-line limit and the ellipsis stop a long
                        // title from pushing the delete button out of the row.
                        Text(
                            text = params.recipe.attributes?.title ?: "",
                            modifier = Modifier
                                .width(130.dp)
                                .clickable { titleClick(params) },
                            style = Typography.subtitleBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                        // The weighted spacer takes up all the leftover width, which pins
                        // DeleteButton to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        DeleteButton(
                            isDeleting = params.isDeleting,
                            delete = params.delete
                        )
                    }

                    Text(
                        text = Localisation.MyMeals.products(params.numberOfProductsInRecipe).localised,
                        color = Colors.disabledText,
                        style = Typography.bodySmall
                    )

                    // This passes the recipe total and the guest count unchanged. The per-person
                    // division happens inside PricePerPerson.
                    PricePerPerson(
                        price = params.totalPrice,
                        numberOfGuests = params.guestCount
                    )

                    Spacer(
                        modifier = Modifier.height(8.dp)
                    )

                    // This is a second route to openRecipeDetail, besides the image and the title.
                    // The large corner radius gives the full-width border rounded ends.
                    TextButton(
                        onClick = params.openRecipeDetail,
                        modifier = Modifier
                            .border(2.dp, Colors.primary, RoundedCornerShape(64.dp))
                            .fillMaxWidth()
                    ) { buttonLabel() }
                }
            }
        }
    }

    @Composable
    internal fun BadgeViewGuest(numberOfGuests: Int, modifier: Modifier = Modifier) {
        Surface(modifier = modifier) {
            badgeGuestContent(numberOfGuests)
        }
    }

    /**
     * The action is nullable and defaults to an empty lambda. A null action makes a tap on the
     * image do nothing because of the safe call below.
     */
    @Composable
    internal fun RecipeImage(
        imageUrl: String,
        numberOfGuests: Int,
        action: (() -> Unit)? = {}
    ) {
        Box(
            modifier = Modifier.clickable {
                action?.invoke()
            },
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = "Recipe Image",
                modifier = Modifier
                    .height(Dimension.myMealPictureCardSize)
                    .width(Dimension.myMealPictureCardSize)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            // The badge is declared after the image, so the Box draws it on top, anchored to the
            // bottom-end corner. The padding comes before the clip and the background, so the
            // white rounded patch is inset 8dp from the image edges.
            BadgeViewGuest(
                numberOfGuests,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Colors.white)
            )
        }
    }

    @Composable
    internal fun DeleteButton(
        isDeleting: Boolean,
        delete: () -> Unit
    ) {
        // The button stays clickable while isDeleting is true. Only the icon changes, to a
        // spinner.
        IconButton(
            onClick = delete
        ) {
            deleteButtonIcon(isDeleting)
        }
    }

    @Composable
    internal fun PricePerPerson(price: Double, numberOfGuests: Int) {
        // Zero guests gives 0.0, not an infinite result from dividing by zero. For example, a
        // price of 12.0 with 4 guests gives 3.0 before formatting, and 12.0 with 0 guests gives
        // 0.0.
        val pricePerPerson = if (numberOfGuests == 0) 0.0 else price / numberOfGuests
        val formattedPrice = pricePerPerson.formatPrice()
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(0.dp)
        ) {
            Text(
                text = formattedPrice,
                color = Colors.primary,
                style = Typography.subtitleBold,
                textAlign = TextAlign.Left,
                maxLines = 2
            )
            Text(
                text = Localisation.MyMeals.perPerson.localised,
                color = Colors.grey,
                style = Typography.bodySmall,
                textAlign = TextAlign.Left
            )
        }
    }
}

/**
 * This is the title's click handler. It calls the non-null openRecipeDetail directly, the same
 * callback used by the details button.
 */
private fun titleClick(params: MyMealRecipeCardSuccessParameters) = params.openRecipeDetail()

@Composable
private fun buttonLabel() {
    Text(text = Localisation.Recipe.showDetails.localised, color = Colors.primary, style = Typography.bodyBold)
}

@Composable
private fun badgeGuestContent(numberOfGuests: Int) {
    // This is the badge body: a 16dp guest icon followed by the raw guest count as text.
    Row(Modifier.padding(horizontal = 4.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.mealzguests), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(text = "$numberOfGuests", style = Typography.bodySmall)
    }
}

@Composable
private fun deleteButtonIcon(isDeleting: Boolean) {
    // While a delete is in progress, a 20dp primary-colour spinner replaces the grey delete icon.
    if (isDeleting) CircularProgressIndicator(Modifier.size(20.dp), color = Colors.primary, strokeWidth = 2.dp)
    else Icon(painterResource(Image.delete), contentDescription = "delete", tint = Colors.grey)
}
