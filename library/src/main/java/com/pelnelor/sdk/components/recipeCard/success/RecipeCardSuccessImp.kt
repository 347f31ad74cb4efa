/*
 * Draws a loaded recipe card from RecipeCardSuccessParams, plus a helper that prints a per-guest
 * price. Tapping the card or its button leads to goToDetail, and the button first pushes an add
 * action to the basket store when isInCart is false. isInCart also swaps the button's colours and
 * label, while isSponsor, sponsorLogo and likeIsEnabled decide which overlays sit on the picture.
 */
package com.pelnelor.sdk.components.recipeCard.success

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.helpers.formatPrice
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.baseComponent.likeButton.LikeButton

/** Picture (with the sponsor logo and like button), title, price per person and an add / see-details button; add puts the recipe in the cart, then both open its detail. */
class RecipeCardSuccessImp : RecipeCardSuccess {
    @Composable
    override fun Content(params: RecipeCardSuccessParams) {
        // clip follows border, so the image corners are cut to the same rounded shape, and
        // clickable is last, so the whole bordered card takes the tap. Cards in a shelf get bottom
        // padding outside the border, and other cards get none.
        Column(
            Modifier.fillMaxWidth().padding(bottom = if (params.isInShelve) Dimension.mPadding else 0.dp)
                .border(1.dp, Colors.lightgrey, RoundedCornerShape(Dimension.mRoundedCorner))
                .clip(RoundedCornerShape(Dimension.mRoundedCorner)).clickable { params.goToDetail() }
        ) {
            Box(Modifier.fillMaxWidth().height(180.dp)) {
                AsyncImage(params.recipePicture, params.recipeTitle, Modifier.fillMaxWidth().height(180.dp), contentScale = ContentScale.Crop)
                // The logo shows only when the recipe is sponsored and a logo is set, so a sponsor
                // without a logo shows nothing.
                if (params.isSponsor && params.sponsorLogo != null) {
                    AsyncImage(params.sponsorLogo, null, Modifier.align(Alignment.TopStart).padding(Dimension.mPadding).size(48.dp))
                }
                if (params.likeIsEnabled) {
                    Box(Modifier.align(Alignment.TopEnd).padding(Dimension.mPadding)) { LikeButton(recipeId = params.recipe.id).Content() }
                }
            }
            Column(Modifier.padding(Dimension.mPadding)) {
                Text(params.recipeTitle, style = Typography.subtitleBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the price the width the button leaves. Missing attributes
                    // or a missing price show 0.0, and with the default single guest the full
                    // per-serve price is shown.
                    Box(Modifier.weight(1f)) { PricePerPerson(params.recipe.attributes?.price?.pricePerServe ?: 0.0) }
                    // The basket action carries the recipe id as an Int and the guest count from
                    // basketStore.guestsForRecipe. goToDetail runs whether or not the recipe was
                    // just added.
                    Button(
                        onClick = {
                            // A recipe not yet in the cart is added before its detail opens.
                            if (!params.isInCart) MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(params.recipe.id.toInt(), MiamDI.basketStore.guestsForRecipe(params.recipe.id)))))
                            params.goToDetail()
                        },
                        colors = ButtonDefaults.buttonColors(if (params.isInCart) Colors.white else Colors.primary),
                        shape = RoundedCornerShape(64.dp)
                    ) {
                        // In the cart the button has primary text on white; otherwise it has white
                        // text on primary.
                        Text(
                            if (params.isInCart) I18n.string("recipe_is_in_cart", miamStrings?.com_pelnelor_recipe_is_in_cart).localised else Localisation.Recipe.add.localised,
                            color = if (params.isInCart) Colors.primary else Colors.white,
                            style = Typography.bodySmallBold
                        )
                    }
                }
            }
        }
    }
}

/** A price for one guest, or [price] shared between [numberOfGuests]. */
@Composable
fun PricePerPerson(price: Double, numberOfGuests: Int = 1) {
    // A zero guest count gives 0.0 instead of a division by zero. For example, a price of 12.0
    // with 4 guests shows 3.0.
    val perPerson = if (numberOfGuests == 0) 0.0 else price / numberOfGuests
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(perPerson.formatPrice(), color = Colors.primary, style = Typography.subtitleBold)
        // The leading space separates the per-guest label from the amount.
        Text(" " + Localisation.Price.perGuest.localised, color = Colors.grey, style = Typography.bodySmall)
    }
}
