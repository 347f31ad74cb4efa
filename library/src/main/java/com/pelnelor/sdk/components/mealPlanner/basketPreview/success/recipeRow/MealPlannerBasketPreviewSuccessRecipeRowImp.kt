/*
 * Renders one recipe row of the meal planner basket preview: picture, name, delete control,
 * product count, details button, price block, guest counter and a collapse toggle. Content reads
 * everything from the row parameters, and it collects the lock flag as state. While the row is
 * locked, taps on the picture, name, delete and details controls are ignored, and the price is
 * replaced by a spinner. The guest Counter keeps its own remembered count, seeded from
 * numberOfGuest, and changedValue keeps that count within 1 to 100. Each accepted change goes to
 * onGuestChange. CollapseButton keeps its own expanded flag for the icon rotation and forwards
 * each tap to toggleCollapse.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnelor.sdk.components.price.formatPrice

class MealPlannerBasketPreviewSuccessRecipeRowImp : MealPlannerBasketPreviewSuccessRecipeRow {

    /**
     * Checks an inclusive range, so 1 and 100 pass while 0 and 101 are rejected.
     */
    private fun newValueBounded(newValue: Int): Boolean {
        if (newValue in 1..100) return true
        return false
    }

    /**
     * A null count yields 1 whatever the delta is. Otherwise it returns the shifted count, or null
     * when that count falls outside 1..100. For example, 100 with +1 gives 101, so the result is
     * null and the counter stays at 100; 1 with -1 likewise gives null.
     */
    private fun changedValue(localCount: Int?, delta: Int): Int? {
        localCount ?: return 1
        val newValue = localCount + delta
        return if (newValueBounded(newValue)) (localCount + delta) else null
    }

    /**
     * The expanded flag is taken from initaleState only on the first composition, because remember
     * has no key. After that, each tap flips it before calling action, and the icon animates
     * between 0 and 90 degrees.
     */
    @Composable
    fun CollapseButton(initaleState: Boolean, action: (() -> Unit)) {
        var expanded by remember { mutableStateOf(initaleState) }
        val rotation by animateFloatAsState(
            targetValue = if (expanded) 90f else 0f,
            label = "rotation state"
        )
        IconButton(
            onClick = {
                expanded = !expanded
                action()
            },
            modifier = Modifier
                .size(30.dp)
                .rotate(rotation),
        ) {
            Icon(
                Icons.Outlined.ExpandMore,
                contentDescription = null
            )
        }
    }

    /**
     * When isDisable is true, the IconButton is disabled and its background turns light grey, so
     * action cannot fire. image is passed to painterResource as a resource id.
     */
    @Composable
    fun CounterButton(image: Int, isDisable: Boolean, action: () -> Unit) {
        IconButton(
            onClick = action,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(if (isDisable) Colors.lightgrey else Colors.white),
            enabled = !isDisable
        ) {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(image),
                contentDescription = null
            )
        }
    }

    /**
     * Shows a white spinner in place of the text while loading; otherwise it shows the count
     * followed by the localised persons label.
     */
    @Composable
    fun CounterText(
        localCount: Int?,
        isLoading: Boolean
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    color = Colors.white
                )
            } else {
                Text(
                    "${localCount} ${Localisation.Counter.persons.localised}",
                    style = Typography.bodyBold,
                    color = Colors.black
                )
            }
        }
    }

    @Composable
    fun Counter(
        initialCount: Int,
        isLoading: Boolean,
        onCounterChanged: (newCount: Int) -> Unit
    ) {
        // Because remember has no key, a new initialCount from the parent does not reset this
        // count while the Counter stays in composition.
        var localCount by remember { mutableStateOf(initialCount) }

        // The local count is updated before the callback, so the number on screen changes at once.
        // For example, 4 becomes 5, and then onCounterChanged(5) is called. Out-of-range results
        // make changedValue return null, so neither the state nor the callback is touched.
        fun increase() {
            changedValue(localCount, 1)?.let { newCount ->
                localCount = newCount
                onCounterChanged(newCount)
            }
        }

        // Mirrors increase with a delta of -1, so a count of 1 stays at 1 and no callback is sent.
        fun decrease() {
            changedValue(localCount, -1)?.let { newCount ->
                localCount = newCount
                onCounterChanged(newCount)
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Colors.primary,
                    shape = RoundedCornerShape(8.dp)
                ),
        ) {
            // Both buttons share isLoading, so the minus and plus buttons are disabled together.
            CounterButton(
                image = Image.less,
                isDisable = isLoading
            ) {
                decrease()
            }
            CounterText(localCount, isLoading = isLoading)
            CounterButton(
                image = Image.plus,
                isDisable = isLoading
            ) {
                increase()
            }
        }
    }

    @Composable
    override fun Content(params: MealPlannerBasketPreviewSuccessRecipeRowParameters) {
        // Collecting the lock as Compose state makes the row recompose when the lock changes. Each
        // click lambda reads .value at tap time, so it sees the current lock.
        val isLocked = params.isLock.collectAsState()
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Tapping the picture opens the recipe detail unless the row is locked; the image
                // is cropped to a 120 by 120 dp rounded square.
                AsyncImage(
                    model = params.picture,
                    contentDescription = null,
                    modifier = Modifier
                        .height(120.dp)
                        .width(120.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { if (!isLocked.value) params.openRecipeDetail() },
                    contentScale = ContentScale.Crop
                )
                // Horizontal padding on an empty Spacer adds 16 dp on each side, which leaves a 32
                // dp gap between the image and the text column.
                Spacer(modifier = Modifier.padding(horizontal = 16.dp))
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives the name all the width left beside the delete control,
                        // which keeps the control at the right edge. Long names are cut with an
                        // ellipsis after two lines.
                        Text(
                            params.name,
                            style = Typography.bodyBold,
                            color = Colors.black,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { if (!isLocked.value) params.openRecipeDetail() },
                        )
                        Column(horizontalAlignment = Alignment.Start) {
                            Spacer(modifier = Modifier.height(8.dp))
                            // While a delete is in progress, a small spinner replaces the delete
                            // button, so it cannot be tapped again until isDeleting clears.
                            if(params.isDeleting){
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(20.dp),
                                    color = Colors.primary,
                                    strokeWidth = 1.dp
                                )
                            } else {
                                // A delete tap is ignored while the row is locked.
                                IconButton(onClick = { if (!isLocked.value) params.delete() }, modifier = Modifier.size(20.dp)){
                                    Icon(
                                        Icons.Outlined.Delete,
                                        contentDescription = null,
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.padding(vertical = 4.dp))
                    // The product count is hidden while the child items are loading; the details
                    // button below is still shown.
                    if (!params.isChildrenLoading) {
                        Text(
                            Localisation.Basket.articles(
                                params.productCount
                            ).localised,
                            style = Typography.bodySmall,
                            color = Colors.grey,
                        )
                    }
                    // openRecipeDetail is passed positionally as the action, and the lock value is
                    // handed over so the button can ignore taps on its own.
                    SeeDetailsButton(
                        text = Localisation.Recipe.showDetails.localised,
                        isLocked = isLocked.value,
                        params.openRecipeDetail
                    )
                    Spacer(modifier = Modifier.padding(vertical = 4.dp))
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The price block appears only when the children are loaded, the price is not
                // refreshing and the row is unlocked. If any of these fails, a spinner takes its
                // place.
                if (!params.isChildrenLoading && !params.isPriceRefreshing && !isLocked.value) {
                    PriceInfo(params.price, params.numberOfGuest)
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp),
                        color = Colors.primary,
                        strokeWidth = 1.dp
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The counter is seeded from numberOfGuest and is disabled while the recipe is
                    // being deleted. Each accepted count goes to onGuestChange.
                    Counter(
                        params.numberOfGuest,
                        isLoading = params.isDeleting,
                        onCounterChanged = { params.onGuestChange(it) },
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                    // params.isExpanded only sets the icon's starting rotation; every later tap
                    // calls toggleCollapse.
                    CollapseButton(
                        initaleState = params.isExpanded,
                        action = { params.toggleCollapse() }
                    )
                }
            }
            Divider()
        }
    }
}


/**
 * Surface with an onClick parameter needs the ExperimentalMaterialApi opt-in. The remembered
 * handler is rebuilt whenever isLocked or action changes, so it never keeps an old lock value.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SeeDetailsButton(
    text: String,
    isLocked: Boolean,
    action: () -> Unit = {}
) {

    // Clicks are ignored while the row is locked
    val clickHandle = remember(isLocked, action) {
        {
            if (!isLocked) {
                action()
            }
        }
    }

    Surface(
        onClick = clickHandle,
        shape = RoundedCornerShape(10.dp),
        color = Colors.white,
        border = BorderStroke(
            1.dp,
            Colors.primary
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = Colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black
                )
            )
        }
    }
}

/**
 * Shows the total price, then the per-guest price as price divided by guestCount. For example,
 * 12.0 with 4 guests shows 3.0 per guest, each formatted by formatPrice. If guestCount is 0, the
 * Double division gives Infinity (or NaN for a zero price) instead of throwing.
 */
@Composable
internal fun PriceInfo(
    price: Double,
    guestCount: Int
) {
    Column(modifier = Modifier.padding(bottom = 4.dp)) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = price.formatPrice(),
                    color = Colors.primary,
                    style = Typography.subtitleBold
                )
            }
        }
        Text(
            text = "${(price / guestCount).formatPrice()} ${Localisation.Price.perGuest.localised}",
            color = Colors.grey,
            style = Typography.overLine
        )
    }
}
