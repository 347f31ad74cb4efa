/*
 * Renders one product entry of a meal-planner basket preview with Jetpack Compose: a cropped
 * picture, the name and description, a tag when more than one meal uses the product, a delete
 * button, and a bottom row with a replace action, the price and a quantity counter. Content reads
 * every value from the parameters object and passes the id, substitutable flag, loading flow,
 * quantity, price and callbacks to EntryPriceAndActionRow, which hands the counter values to
 * Counter. Counter keeps its own remembered count and disables its buttons while the loading flow
 * emits true. Its clicks go through decrease or increase, which use changedValue to keep the count
 * between 0 and 100 before reporting it through onCounterChanged.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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

import coil.compose.rememberImagePainter

import com.pelnelor.kmm_miam_sdk.android.ressource.Image as ImageResource
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.subcomponent.MultipleRecipeTag
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.sdk.components.price.ProductPrice
import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewProduct
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewProductParameters

import kotlinx.coroutines.flow.Flow

class MealPlannerBasketPreviewProductImp() : MealPlannerBasketPreviewProduct {

    /**
     * Both ends are inclusive, so 0 and 100 pass while -1 and 101 fail.
     */
    private fun newValueBounded(newValue: Int): Boolean = newValue in 0 ..100

    /**
     * Returns the stepped count, or null when the step would leave 0..100; a null count yields 0
     * rather than null. For example 5 with -1 gives 4, 0 with -1 gives null, and 100 with +1 gives
     * null.
     */
    private fun changedValue(localCount: Int?, delta: Int): Int? {
        if (localCount == null) return 0
        if (!newValueBounded(localCount.plus(delta))) return null
        return localCount.plus(delta)
    }

    @Composable
    override fun Content(mealPlannerBasketPreviewProductParameters: MealPlannerBasketPreviewProductParameters) {

        Column {
            Spacer(Modifier.padding(vertical = 8.dp))
            Row(
                Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )
            ) {
                Spacer(Modifier.padding(vertical = 8.dp))
                Column {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Coil loads the picture from the parameters value, and the painter is
                        // remembered across recompositions.
                        val painter = rememberImagePainter(mealPlannerBasketPreviewProductParameters.picture)
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .height(80.dp)
                                .width(80.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(Modifier.padding(horizontal = 8.dp))
                        Column {
                            Text(
                                text = mealPlannerBasketPreviewProductParameters.name,
                                style = Typography.bodyBold
                            )
                            Spacer(Modifier.padding(vertical = 2.dp))
                            // Setting the minimum and maximum width to 200dp fixes the description
                            // at that width, so longer text wraps instead of widening the row.
                            Text(
                                text = mealPlannerBasketPreviewProductParameters.description,
                                modifier = Modifier.widthIn(200.dp, 200.dp),
                                color = BasketPreviewColor.BPPLDescriptionColor,
                                style = Typography.bodySmallBold
                            )
                            Spacer(Modifier.padding(vertical = 2.dp))
                            // The tag appears only when the product is shared by at least two
                            // meals; with a count of 3 its text embeds the number 3, and with 0 or
                            // 1 nothing is drawn.
                            if (mealPlannerBasketPreviewProductParameters.sharedRecipeCount > 1) {
                                MultipleRecipeTag("Utilisé dans ${mealPlannerBasketPreviewProductParameters.sharedRecipeCount} repas")
                            }
                        }
                        // Tapping calls the parameters' delete callback directly, with no local
                        // state change.
                        IconButton(
                            onClick = { mealPlannerBasketPreviewProductParameters.delete() },
                            modifier = Modifier.size(30.dp)
                        ) {

                        }
                    }
                    Column(Modifier.fillMaxWidth()) {
                        Spacer(Modifier.padding(vertical = 4.dp))
                        // Arguments are positional, so their order must match the parameter list
                        // of EntryPriceAndActionRow.
                        EntryPriceAndActionRow(
                            mealPlannerBasketPreviewProductParameters.id,
                            mealPlannerBasketPreviewProductParameters.isSubstitutable,
                            mealPlannerBasketPreviewProductParameters.isLoading,
                            mealPlannerBasketPreviewProductParameters.quantity,
                            mealPlannerBasketPreviewProductParameters.price,
                            mealPlannerBasketPreviewProductParameters.onQuantityChanged,
                            mealPlannerBasketPreviewProductParameters.changeProduct
                        )
                        Spacer(Modifier.padding(vertical = 4.dp))
                        Divider(
                            Modifier.fillMaxWidth(),
                            color = Color.LightGray,
                            thickness = 1.dp,
                            startIndent = 0.dp
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun EntryPriceAndActionRow(
        entryId: String,
        isSubstitutable: Boolean,
        isLoading: Flow<Boolean>,
        itemCount: Int,
        price: Double,
        onCounterChanged: (Int) -> Unit,
        replace: () -> Unit
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the product can be substituted, a Clickable that calls replace fills the
            // leading slot; otherwise a Surface with no action is placed there.
            if (isSubstitutable)
                Clickable({ replace() }) {
                }
            else Surface {
            }
            // The weighted spacer takes all remaining width, pushing the price and counter to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Box(Modifier.padding(end = 16.dp)) {
                ProductPrice(price)
            }
            // The entry id becomes the counter's key, so its remembered count belongs to this
            // entry.
            Counter(itemCount, isLoading, onCounterChanged, entryId)
        }
    }

    /**
     * The key and initialCount are joined into one string to key the remembered state; for key
     * "a1" and count 2 the string is "a12".
     */
    @Composable
    private fun Counter(
        initialCount: Int,
        isLoading: Flow<Boolean>,
        onCounterChanged: (Int) -> Unit,
        key: Any? = null
    ) {
        // The count restarts from initialCount whenever the key or the initial count changes
        val mealCountState = remember("$key$initialCount") { mutableStateOf(initialCount) }
        // Until the flow emits, the value is false, so the buttons start enabled and the count is
        // shown.
        val isLoadingState by isLoading.collectAsState(false)

        Row(
            Modifier.border(BorderStroke(1.dp, Colors.primary), RoundedCornerShape(50.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons get the same loading flag, so neither can change the count while a load
            // is in progress.
            CounterButton(
                ImageResource.less,
                isLoadingState
            ) { decrease(mealCountState, onCounterChanged) }
            // Shows the local state rather than initialCount, so a click is reflected at once,
            // before the parent passes a new quantity.
            CounterText(mealCountState.value, isLoadingState)
            CounterButton(
                ImageResource.plus,
                isLoadingState
            ) { increase(mealCountState, onCounterChanged) }
        }
    }

    @Composable
    private fun CounterButton(image: Int, isDisable: Boolean, action: () -> Unit) {
        IconButton(
            onClick = { action() },
            modifier = Modifier.background(if (isDisable) Colors.lightgrey else Colors.white),
            enabled = !isDisable
        ) {
            Image(painter = painterResource(image), contentDescription = null)
        }
    }

    @Composable
    private fun CounterText(localCount: Int, isLoading: Boolean) {
        // The fixed 60dp width keeps the counter the same size whether it shows the spinner or the
        // number.
        Row(Modifier.width(60.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            if(isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = Colors.primary)
            else Text(text = localCount.toString(), color = Colors.black, style = Typography.bodyBold)
        }
    }


    /**
     * Updates the local count before notifying the caller. When changedValue returns null, for
     * example at 0, the method returns early, so neither the state nor the callback changes.
     */
    private fun decrease(mealCountState: MutableState<Int>, onCounterChanged: (Int) -> Unit) {
        val newCount = changedValue(mealCountState.value, -1) ?: return
        mealCountState.value = newCount
        onCounterChanged(newCount)
    }

    /**
     * Mirrors decrease with a step of +1. At 100, changedValue returns null, so the count stays at
     * 100 and onCounterChanged is not called.
     */
    private fun increase(mealCountState: MutableState<Int>, onCounterChanged: (Int) -> Unit) {
        val newCount = changedValue(mealCountState.value, +1) ?: return
        mealCountState.value = newCount
        onCounterChanged(newCount)
    }

}
