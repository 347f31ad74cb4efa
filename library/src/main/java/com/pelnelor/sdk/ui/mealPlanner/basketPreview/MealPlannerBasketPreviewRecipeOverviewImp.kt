/*
 * Draws one recipe card in the meal-planner basket preview from a single parameters object that
 * supplies both the data shown and the callbacks fired on taps. Content lays out a header
 * (picture, name, delete control, article count, two recommendation toggles) and a footer (price,
 * guest counter, collapse caret), then appends whatever the parameters object composes itself. The
 * private helpers keep only two pieces of local UI state, the counter value and the caret
 * rotation. Every other change is passed to the parameters callbacks, and the card reflects it
 * only when it recomposes with new parameters.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.counter.CounterColor
import com.pelnelor.sdk.components.price.formatPrice
import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverview
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewRecipeOverviewParameters

/**
 * Stateless apart from the remembered state inside the counter and collapse helpers, so one
 * instance can draw any number of cards.
 */
class MealPlannerBasketPreviewRecipeOverviewImp : MealPlannerBasketPreviewRecipeOverview {

    /**
     * Each flag in the parameters picks one of two renderings: isDeleting swaps the delete icon
     * for a spinner and locks the counter, and isReloading swaps the price for a spinner.
     */
    @Composable
    override fun Content(mealPlannerBasketPreviewRecipeOverviewParameters: MealPlannerBasketPreviewRecipeOverviewParameters) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The picture and the name both open the detail through openRecipeDetail.
                Clickable(OpenRecipeDetailOnTapAction(mealPlannerBasketPreviewRecipeOverviewParameters)) { PictureImage(mealPlannerBasketPreviewRecipeOverviewParameters)() }
                // Padding on an empty Spacer applies on both sides, so this gap is 32dp wide, not
                // 16dp.
                Spacer(Modifier.padding(horizontal = 16.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) lets the name take the remaining width, so the delete
                        // column keeps its size beside it.
                        Box(Modifier.weight(1f)) {
                            // Same target as the picture, but wrapped in the weighted Box so a
                            // long name wraps instead of pushing the delete control off the row.
                            Clickable(OpenRecipeDetailAction(mealPlannerBasketPreviewRecipeOverviewParameters)) { NameText(mealPlannerBasketPreviewRecipeOverviewParameters)() }
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(Modifier.height(8.dp))
                            // While a delete is in progress the icon is replaced, so the user
                            // cannot fire delete a second time from this card.
                            if (mealPlannerBasketPreviewRecipeOverviewParameters.isDeleting) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = Colors.primary,
                                    strokeWidth = 1.dp
                                )
                            } else {
                                // IconButton normally enforces a larger touch target, and the
                                // explicit 20dp size keeps the drawn icon matched to the spinner
                                // it alternates with.
                                IconButton(
                                    onClick = { mealPlannerBasketPreviewRecipeOverviewParameters.delete() },
                                    modifier = Modifier
                                        .size(20.dp),
                                    content =
                                    {
                                        Icon(
                                            painter = painterResource(Image.delete),
                                            contentDescription = "Button to remove an element",
                                            modifier = Modifier.size(20.dp),
                                            tint = Colors.primary
                                        )
                                    }
                                )
                            }
                        }
                    }
                    // As with the horizontal gap above, vertical padding on an empty Spacer yields
                    // an 8dp gap.
                    Spacer(Modifier.padding(vertical = 4.dp))
                    // The count is shown as given, so 3 renders "3 articles", with the unit word
                    // fixed and not localised.
                    Text(
                        text = "${mealPlannerBasketPreviewRecipeOverviewParameters.productCount} articles",
                        color = Colors.grey,
                        style = Typography.bodySmall
                    )
                    Spacer(Modifier.padding(vertical = 4.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The two toggles are mutually exclusive views of one boolean: true fills
                        // "Recommandé" and false fills "Petit prix".
                        ToggleOverlinedButton(
                            text = "Recommandé",
                            isToggle = mealPlannerBasketPreviewRecipeOverviewParameters.isRecommendedProduct,
                            action = { mealPlannerBasketPreviewRecipeOverviewParameters.toggleProductRecommendation() }
                        )
                        Spacer(Modifier.padding(horizontal = 4.dp))
                        // Both buttons call the same toggle, so tapping the option that is already
                        // filled also flips the choice.
                        ToggleOverlinedButton(
                            text = "Petit prix",
                            isToggle = !mealPlannerBasketPreviewRecipeOverviewParameters.isRecommendedProduct,
                            action = { mealPlannerBasketPreviewRecipeOverviewParameters.toggleProductRecommendation() }
                        )
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the price area shows the reload spinner, and the counter and caret stay
                // usable meanwhile.
                if (mealPlannerBasketPreviewRecipeOverviewParameters.isReloading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Colors.primary,
                        strokeWidth = 1.dp
                    )
                } else {
                    // The same guestNumber feeds the per-guest division here and the counter's
                    // starting value below.
                    PriceInfo(mealPlannerBasketPreviewRecipeOverviewParameters.totalPrice,mealPlannerBasketPreviewRecipeOverviewParameters.guestNumber)
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The counter is locked by isDeleting, not isReloading, so it stays active
                    // while prices reload.
                    Counter(
                        initialCount = mealPlannerBasketPreviewRecipeOverviewParameters.guestNumber,
                        isLoading = mealPlannerBasketPreviewRecipeOverviewParameters.isDeleting,
                        onCounterChanged = { mealPlannerBasketPreviewRecipeOverviewParameters.onGuestChange(it) }
                    )
                    Spacer(Modifier.padding(horizontal = 8.dp))
                    // The caret keeps its own state seeded from isCollapsed, and each tap flips it
                    // locally and then reports through toggleCollapse.
                    CollapseButton(
                        initaleState = mealPlannerBasketPreviewRecipeOverviewParameters.isCollapsed,
                        action = { mealPlannerBasketPreviewRecipeOverviewParameters.toggleCollapse() }
                    )
                }
            }
            // Whatever the parameters object composes is placed below this divider, inside the
            // same outer column.
            Divider()
            // Calls the Content composable defined on the parameters object itself, so that type
            // decides what fills this slot.
            mealPlannerBasketPreviewRecipeOverviewParameters.Content()
        }
    }

    /**
     * The filled look comes only from isToggle. The button keeps no state and relies on the caller
     * recomposing it with a new value after action runs.
     */
    @Composable
    private fun ToggleOverlinedButton(
        text: String, isToggle: Boolean, action: () -> Unit,
    ) {
        // Background is drawn before the border so the 1dp outline stays visible on top of the
        // fill, with both using the same 8dp corners.
        Box(
            modifier = Modifier
                .background(
                    color = if (isToggle) Colors.primary else Colors.white,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(BorderStroke(1.dp, Colors.primary), RoundedCornerShape(8.dp))
                .clickable(onClick = { action() }),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .padding(8.dp),
                color = if (isToggle) Colors.white else Colors.primary,
                style = Typography.body
            )
        }
    }

    /**
     * Public, unlike the other helpers, and draws the total on top and the per-guest share below.
     */
    @Composable
    fun PriceInfo(price: Double, guestCount: Int) {
        Column(modifier = Modifier.padding(bottom = 4.dp)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = "${price.formatPrice()}",
                        color = Colors.primary,
                        style = Typography.subtitleBold
                    )

                }
            }
            // The share is a plain division before formatting: a total of 12.0 with 4 guests shows
            // the formatted 3.0 followed by the localised per-guest suffix.
            Text(
                text = (price/guestCount).formatPrice() + Localisation.Price.perGuest.localised,
                color = Colors.grey,
                style = Typography.overLine
            )
        }
    }

    /**
     * Reports taps only. The rotation reflects the remembered local flag, not the current value of
     * initaleState.
     */
    @Composable
    private fun CollapseButton(
        initaleState: Boolean, action: () -> Unit,
    ) {
        // remember has no key, so the flag is seeded once for this call site and later changes to
        // initaleState do not reset it.
        val expandedState = remember { mutableStateOf(initaleState) }
        // Animates between 0 and 90 degrees, so a true flag leaves the caret turned a quarter
        // turn.
        val rotationState by animateFloatAsState(if (expandedState.value) 90f else 0f)
        // The local flag flips before action runs, so the rotation starts on the same frame as the
        // callback.
        IconButton(
            onClick = {
                expandedState.value = !expandedState.value
                action()
            },
            modifier = Modifier
                .size(30.dp)
                .rotate(rotationState),
            content = {
                Icon(
                    painter = painterResource(Image.toggleCaret),
                    contentDescription = "Collapse content button",
                    modifier = Modifier.size(30.dp),
                    tint = Colors.primary
                )

            }
        )
    }

    /**
     * Keeps a local copy of the count so the number updates at once on tap, before the caller
     * sends anything back.
     */
    @Composable
    private fun Counter(
        initialCount: Int, isLoading: Boolean, onCounterChanged: (Int) -> Unit,
    ) {
        // Seeded once from initialCount, and afterwards it moves only through the two buttons.
        val localCount = remember { mutableStateOf(initialCount) }
        Row(
            modifier = Modifier
                .border(BorderStroke(1.dp, Colors.primary), RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons share isLoading, so a delete in progress freezes the counter in both
            // directions.
            CounterButton(image = Image.less, isDisable = isLoading) {
                counterDecrease(localCount, onCounterChanged)
            }
            // While loading, the number is replaced by a spinner, so the stored count is hidden
            // but not changed.
            CounterText(localCount.value, isLoading)
            CounterButton(image = Image.plus, isDisable = isLoading) {
                counterIncrease(localCount, onCounterChanged)
            }
        }
    }

    /**
     * Disabling does two things: the enabled flag blocks clicks, and the background turns light
     * grey.
     */
    @Composable
    private fun CounterButton(image: Int, isDisable: Boolean, action: () -> Unit) {
        // The clip runs before background so the grey or white fill follows the 8dp rounded
        // corners.
        IconButton(
            onClick = action,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(if (isDisable) Colors.lightgrey else Colors.white),
            enabled = !isDisable,
            content = {
                Icon(
                    painter = painterResource(image),
                    contentDescription = null
                )
            }
        )
    }

    /**
     * Accepts a nullable count, and a null would be rendered as the text "null" before the
     * localised persons label.
     */
    @Composable
    private fun CounterText(localCount: Int?, isLoading: Boolean) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the counter's own colour for the spinner, unlike the primary-coloured spinners
            // in the card.
            if (isLoading) {
                CircularProgressIndicator(color = CounterColor.countTextColor)
            } else {
                Text(
                    text = "$localCount ${Localisation.Counter.persons.localised}",
                    color = Colors.black,
                    style = Typography.bodyBold
                )
            }
        }
    }

    /**
     * Inclusive on both ends, so 1 and 100 are allowed and 0 or 101 are refused.
     */
    private fun newValueBounded(newValue: Int): Boolean {
        return newValue in 1..100
    }

    /**
     * Returns the next count, or null to mean "leave it as is".
     */
    private fun changedValue(localCount: Int?, delta: Int): Int? {
        if (localCount == null) {
            // A missing count restarts at 1, whichever direction was asked for.
            return 1
        } else {
            // For example 5 with delta 1 gives 6, while 100 with delta 1 gives 101, which fails
            // the bound.
            if (newValueBounded(localCount + delta)) {
                return (localCount + delta)
            }
            // Null here makes both callers skip the state update and the callback.
            return null
        }
    }

    /**
     * At 100 a tap does nothing: no state change and no callback.
     */
    private fun counterIncrease(localCount: MutableState<Int>, onCounterChanged: (Int) -> Unit) {
        changedValue(localCount.value, 1)?.let { newCount ->
            localCount.value = newCount
            // The local state is set before the callback, so the displayed number already matches
            // the value reported.
            onCounterChanged(newCount)
        }
    }

    /**
     * At 1 a tap does nothing, so the guest count can never reach 0 through this button.
     */
    private fun counterDecrease(localCount: MutableState<Int>, onCounterChanged: (Int) -> Unit) {
        changedValue(localCount.value, -1)?.let { newCount ->
            localCount.value = newCount
            onCounterChanged(newCount)
        }
    }
}
