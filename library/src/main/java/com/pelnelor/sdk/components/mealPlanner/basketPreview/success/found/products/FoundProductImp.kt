/*
 * Draws one found product entry in a basket preview: a picture, the ingredient and product names,
 * an optional shared-recipe tag and a delete button, with a row below for the replace action, the
 * total price and a quantity counter. Rendering flows from Content through ProductLine to
 * EntryPriceAndActionRow and then Counter. Counter keeps the displayed quantity in remembered
 * local state. The plus and minus buttons go through counterIncrease or counterDecrease and
 * changedValue, which keep the count within 0..100 before calling params.onQuantityChanged. While
 * params.isReloading is true, replace clicks are ignored, the counter buttons are disabled and a
 * spinner replaces the number.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.sdk.components.price.ProductPrice

class FoundProductImp: FoundProduct {

    /**
     * Both bounds are inclusive, so 0 and 100 are allowed and -1 or 101 are rejected.
     */
    private fun newValueBounded(newValue: Int): Boolean {
        return newValue in 0..100
    }

    /**
     * Returns the count after adding delta, or null when the result would leave 0..100. For
     * example, 100 + 1 = 101 gives null, so the press is ignored; 3 - 1 gives 2. A null count
     * gives 0 whatever the delta.
     */
    private fun changedValue(localCount: Int?, delta: Int): Int? {
        if (localCount == null) {
            return 0
        }
        val total = localCount + delta
        return if (newValueBounded(total)) total else null
    }

    @Composable
    override fun Content(params: FoundProductParameters) {
       // Adds 8dp of vertical space above the line and 16dp of horizontal inset around it before
       // delegating to ProductLine.
       Column {
           Spacer(modifier = Modifier.padding(vertical = 8.dp))
           Row (
               Modifier.padding(horizontal = 16.dp)
           ) {
               Spacer(modifier = Modifier.padding(vertical = 8.dp))
               ProductLine(params)
           }
       }

    }

    @Composable
    fun ProductLine(params: FoundProductParameters) {
        // Lays out the product line in two stacked parts. The top row holds the picture, the texts
        // and delete; the bottom part holds the price and action row, followed by a light grey
        // divider.
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        Column {
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The picture is cropped into a fixed 80dp square with 8dp rounded corners, so
                // images of any aspect ratio take the same space.
                AsyncImage(
                    model = params.productPicture,
                    contentDescription = "Product Image",
                    modifier = Modifier
                        .height(80.dp)
                        .width(80.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,

                )
                Spacer(modifier = Modifier.padding(horizontal = 8.dp))

                Column {
                    Text(
                        text = params.ingredientName,
                        style = Typography.bodyBold,
                    )
                    Spacer(modifier = Modifier.padding(vertical = 2.dp))
                    // The product name and capacity unit are joined with a line break into one
                    // text. The text has a fixed 200dp width, so long names wrap instead of
                    // pushing the delete button off the row.
                    Text(
                        text = params.productName + " \n " + params.productCapacityUnit,
                        modifier = Modifier.widthIn(min=200.dp, max=200.dp),
                        color = Colors.grey,
                        style = Typography.bodySmallBold,
                    )
                    Spacer(modifier = Modifier.padding(vertical = 2.dp))
                    // The tag appears only when the product is shared by more than one recipe.
                    if (params.shareInRecipeCount > 1) {
                        MultipleRecipeTag(sharingCount = params.shareInRecipeCount)
                    }
                }

                // Deletion is delegated entirely to params.delete. It is not blocked while the
                // line is reloading.
                IconButton(
                    modifier = Modifier.size(30.dp),
                    onClick = {
                        params.delete()
                    }
                ) {
                    Icon(
                        painter = painterResource(Image.delete),
                        contentDescription = "delete",
                        tint = Colors.grey,
                    )
                }
            }
            Column (
                Modifier
                    .fillMaxWidth()
            ){
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                // The price shown is the line total, the unit price times the quantity, e.g. 2.5 ×
                // 3 = 7.5. The ingredient id goes to the counter as its state key.
                EntryPriceAndActionRow(
                    ingredientId = params.ingredientId,
                    price = params.price * params.quantity,
                    currentEntryCount = params.quantity,
                    isReloading = params.isReloading,
                    onCounterChanged = { newCount-> params.onQuantityChanged(newCount) },
                    replace = { params.replace() }
                )
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                Divider(modifier = Modifier.fillMaxWidth(), color = Color.LightGray)
            }
        }
    }

    @Composable
    fun EntryPriceAndActionRow(
        ingredientId: String,
        price: Double,
        currentEntryCount: Int,
        isReloading: Boolean,
        onCounterChanged: (Int) -> Unit,
        replace: () -> Unit,
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Replace clicks are dropped while a reload is in progress, so only one change is sent
            // at a time from this control.
            Clickable(
                onClick = {
                    if (!isReloading) {
                        replace()
                    }
                }
            ) {
               Row(Modifier.padding(top = 8.dp)) {
                   Text(
                       text = MRProductLine.REPLACE_BUTTON.toText(),
                       color =  Colors.primary,
                       style = Typography.bodySmallBold)
                   Icon(
                       painter = painterResource(Image.undo),
                       contentDescription = "replace",
                       tint = Colors.primary)
               }

            }

            // Pour pousser ProductPrice() vers la droite uniquement si assez d'espace
            Spacer(modifier = Modifier.weight(1f))

            Box(modifier = Modifier.padding(end = 16.dp)) {
                ProductPrice(price = price )
            }

            // Sits to the right of the price. Each press is passed straight to onCounterChanged.
            Counter(
                initialCount = currentEntryCount,
                key = ingredientId,
                isLoading = isReloading,
                onCounterChanged = onCounterChanged
            )
        }
    }

    @Composable
    private fun Counter(
        initialCount: Int,
        isLoading: Boolean,
        onCounterChanged: (Int) -> Unit,
        key: Any? = null
    ) {
        // The state is keyed on the key and the initial count joined into one string, e.g. "abc"
        // and 3 give "abc3". When the quantity from params or the ingredient changes, the local
        // count resets to the new value; otherwise local presses persist across recompositions.
        val mealCountState = remember("$key$initialCount") {
            mutableStateOf(initialCount)
        }

        Row(
            modifier = Modifier.border(
                border = BorderStroke(1.dp, Colors.primary),
                shape = RoundedCornerShape(50.dp)
            ), verticalAlignment = Alignment.CenterVertically
        ) {

            // Both buttons share the loading flag, so neither can change the count while a reload
            // is in progress.
            CounterButton(
                Image.less,
                isLoading
            ) { counterDecrease(mealCountState, onCounterChanged) }
            CounterText(mealCountState.value, isLoading)
            CounterButton(
                Image.plus,
                isLoading
            ) { counterIncrease(mealCountState, onCounterChanged) }
        }

    }

    @Composable
    private fun CounterButton(image: Int, isDisable: Boolean, action: () -> Unit) {
        // When disabled, the button gets a light grey background instead of white and ignores
        // clicks.
        IconButton(
            onClick = { action() },
            modifier = Modifier
                .background(
                    if (isDisable) Colors.lightgrey
                    else Colors.white
                ),
            enabled = !isDisable
        ) {
            Icon(painter = painterResource(id = image), contentDescription = "counter")
        }
    }

    @Composable
    private fun CounterText(localCount: Int, isLoading: Boolean) {
        // The fixed 60dp width keeps the counter the same size whether it shows the spinner or the
        // number.
        Row(
            modifier = Modifier.width(60.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Colors.primary
                )
            } else {
                Text(
                    text = "${localCount}",
                    color = Colors.black,
                    style = Typography.bodyBold
                )
            }
        }
    }

    @Composable
    fun MultipleRecipeTag(sharingCount: Int) {
        // This check repeats the caller's test. When called from ProductLine the count is already
        // above 1, so the 20dp spacer branch only applies to other callers.
        if (sharingCount > 1) Surface(
            modifier = Modifier.height(20.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the count with an "x" suffix, e.g. 3 becomes "3x", next to a pot icon.
                Text(
                    text = "${sharingCount}x",
                    color = Color.Gray,
                    style = Typography.bodyBold,
                )
                Icon(
                    painter = painterResource(Image.wallowPot),
                    contentDescription = "multiple recipe",
                    tint = Color.Gray
                )
            }
        }
        else {
            // Takes the same 20dp height as the tag, so lines without a tag keep the same vertical
            // spacing.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }


    /**
     * To Increase quantity of Ingredient
     */
    private fun counterIncrease(
        mealCountState: MutableState<Int>,
        onCounterChanged: (Int) -> Unit
    ) {
        // Moves up by one through changedValue. At 100 the result is null, so nothing is stored or
        // reported.
        val newCount = changedValue(
            localCount = mealCountState.value,
            delta = 1
        )
        if (newCount != null) {
            // The local state is written before the callback, so the new number appears
            // immediately, even before the caller finishes handling the change.
            mealCountState.value = newCount
            onCounterChanged(newCount)
        }
    }

    /**
     *To Decrease quantity of Ingredient
     */
    private fun counterDecrease(
        mealCountState: MutableState<Int>,
        onCounterChanged: (Int) -> Unit
    ) {
        // Moves down by one through changedValue. At 0 the result is null, so the count never goes
        // negative and no callback fires.
        val newCount = changedValue(
            localCount = mealCountState.value,
            delta = -1
        )
        if (newCount != null) {
            // As with the increase, the state is written first and then reported to the caller.
            mealCountState.value = newCount
            onCounterChanged(newCount)
        }
    }
}
