/*
 * Renders a meal-planner toolbar whose controls read and write one shared
 * MealPlannerFormSuccessParameters object, which holds both the current values and their setters.
 * Budget and guest changes are stored first and then followed by refreshMaxMealCount; meal-count
 * changes are only stored. The submit button reads budget, meal count and guest count back from
 * that same object, so it always sends whatever the controls last stored. While uiState is EMPTY,
 * an intro hint with a link-opened dialog appears below the controls. MealPlannerDropDown is a
 * reusable 1–9 picker whose remembered check mark is kept apart from the values in the parameters
 * object.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.AutoFixHigh
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Group
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.sdk.components.mealPlanner.form.success.MealPlannerFormSuccessParameters

/**
 * Stateless apart from Compose state remembered inside its composables; all form data lives in the
 * parameters object passed to Content.
 */
class MealPlannerToolbarImp : MealPlannerToolbar {

    @Composable
    override fun Content(mealPlannerFormParameters: MealPlannerFormSuccessParameters) {

        Box(
            modifier = Modifier.fillMaxWidth().background(Color.White), contentAlignment = Alignment.BottomStart
        ) {
            Column(
                modifier = Modifier.padding(top = 24.dp)
                    .padding(horizontal = Dimension.lPadding)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The new budget is stored first, then passed explicitly as the first argument
                    // to refreshMaxMealCount, with null for the second argument.
                    MealPlannerBudget(
                        modifier = Modifier.width(96.dp),
                        currency = Localisation.Price.currency.localised,
                        budget = mealPlannerFormParameters.budget,
                        onBudgetChange = { budget ->
                            mealPlannerFormParameters.setBudget(budget)
                            mealPlannerFormParameters.refreshMaxMealCount(budget, null)
                        }
                    )
                    // The guest count is stored before refreshMaxMealCount(null, null) runs, so
                    // any refresh that reads the object sees the new count.
                    MealPlannerDropDown(
                        leftContent = { MealPlannerLabel(icon = Icons.Outlined.Group, text = Localisation.MealPlannerForm.household.localised) },
                        rightContent = { MealPlannerLabel(text = Localisation.MealPlannerForm.persons(mealPlannerFormParameters.numberOfGuests).localised) },
                        onValueChanged = { value ->
                            mealPlannerFormParameters.setNumberOfGuests(value)
                            mealPlannerFormParameters.refreshMaxMealCount(null, null)
                        }
                    )
                    // Unlike the budget and guest controls, changing the meal count does not call
                    // refreshMaxMealCount.
                    MealPlannerDropDown(
                        leftContent = { MealPlannerLabel(icon = Icons.Outlined.CalendarMonth, text = Localisation.MealPlannerForm.duration.localised) },
                        rightContent = { MealPlannerLabel(text = Localisation.MealPlannerForm.days(mealPlannerFormParameters.numberOfMeals).localised) },
                        onValueChanged = { value ->
                            mealPlannerFormParameters.setNumberOfMeals(value)
                        }
                    )

                    // Submitting needs a budget of at least 2 and no load in progress. For
                    // example, a budget of 1 disables the button, and a budget of 2 while uiState
                    // is LOADING disables it too.
                    val enableButton = mealPlannerFormParameters.budget >= 2 && mealPlannerFormParameters.uiState != ComponentUiState.LOADING
                    // The background stays Colors.primary even when disabled, so the icon tint
                    // below repeats the enable condition and switches to gray20 to show the
                    // disabled state.
                    IconButton(
                        onClick = {
                            mealPlannerFormParameters.submit(mealPlannerFormParameters.budget, mealPlannerFormParameters.numberOfMeals, mealPlannerFormParameters.numberOfGuests)
                        },
                        modifier = Modifier.size(48.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Colors.primary),
                        enabled = enableButton,
                        content = {
                            val iconColor = if (mealPlannerFormParameters.budget >= 2 && mealPlannerFormParameters.uiState != ComponentUiState.LOADING) Colors.iconColor else Colors.gray20
                            Icon(
                                Icons.Outlined.AutoFixHigh,
                                contentDescription = "",
                                tint = iconColor
                            )
                        }
                    )
                }
                // The intro hint and its link are shown only while the form reports EMPTY. Any
                // other state animates them out.
                AnimatedVisibility(mealPlannerFormParameters.uiState == ComponentUiState.EMPTY) {
                    Row(
                        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 24.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            modifier = Modifier.width(180.dp),
                            text = Localisation.MealPlannerForm.introSimulatorText.localised,
                            style = MaterialTheme.typography.caption
                        )
                        val linkColor = Colors.primary
                        val linkText = Localisation.MealPlannerForm.introSimulatorLink.localised
                        // The flag is remembered inside the animated block, so it is lost whenever
                        // the hint leaves composition.
                        var showSimulatorLinkDialog by remember { mutableStateOf(false) }
                        if (showSimulatorLinkDialog) {
                            // onDismissRequest does nothing, so tapping outside the dialog or
                            // pressing back leaves it open. Only the confirm button clears the
                            // flag.
                            AlertDialog(onDismissRequest = {},
                                text = { Text("Meal planner simulator") },
                                confirmButton = {
                                    TextButton(
                                        onClick = {
                                            showSimulatorLinkDialog = false
                                        }
                                    ) { Text(Localisation.MealPlannerForm.introSimulatorLink.localised) }
                                })
                        }

                        // Tapping the underlined link only raises the flag. The dialog above then
                        // appears on the next recomposition.
                        Text(text = linkText,
                            textDecoration = TextDecoration.Underline,
                            color = linkColor,
                            style = MaterialTheme.typography.caption,
                            modifier = Modifier.clickable(onClick = {
                                showSimulatorLinkDialog = true
                            })
                        )
                    }
                }
            }
        }
    }

    /**
     * Fixed-height bordered row with caller-supplied left and right slots split by a divider. A
     * tap anywhere on the row opens a menu of the numbers 1 to 9 and reports the chosen number as
     * an Int.
     */
    @Composable
    fun MealPlannerDropDown(
        modifier: Modifier = Modifier,
        leftContent: @Composable () -> Unit,
        rightContent: @Composable () -> Unit,
        onValueChanged: (Int) -> Unit,
    ) {
        // One colour is shared by the outer border and the inner divider so the two lines match.
        val borderColor = Color(0xFFD9DDE1)
        // Each call site keeps its own expanded flag, so the guest and duration pickers open
        // independently.
        var expanded by remember { mutableStateOf(false) }

        Row(
            modifier = modifier
                .height(48.dp)
                .border(1.dp, borderColor, RoundedCornerShape(6.dp))
                .clickable {
                    expanded = true
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            leftContent()
            Divider(
                modifier = Modifier.size(1.dp, 48.dp),
                color = borderColor
            )
            rightContent()

            // The check mark starts at "1" and is not seeded from the caller's current value. It
            // changes only when an item is clicked here.
            var selectedItem by remember { mutableStateOf("1") }
            // Items are single-digit strings, so number.toInt() in the click handler always
            // parses.
            val numbers = (1..9).map { it.toString() }

            // Declared inside the Row so the menu anchors to this picker. Dismissing it without a
            // choice only closes it and reports nothing.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.width(96.dp)
            ) {
                // On click, the local mark is updated, the number is reported to the caller, and
                // then the menu closes.
                numbers.forEach { number ->
                    DropdownMenuItem(
                        onClick = {
                            selectedItem = number
                            onValueChanged(number.toInt())
                            expanded = false
                        }
                    ) {
                        // Only the item matching the locally remembered selection gets the check
                        // icon. The other items show their number without an icon.
                        if (selectedItem == number) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                tint = Colors.primary,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        Text(
                            text = number,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}
