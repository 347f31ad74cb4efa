/*
 * A caption sits above a bordered row holding a minus button, the current number and a plus
 * button, forming a stepper kept between minValue and maxValue. MealPlannerCounter keeps the
 * number in remembered local state and hands Minus and Plus lambdas that change it. Each lambda
 * then reports the resulting value through onCounterChanged. The caller sees changes but sets the
 * shown number only through initialCount and key. MiddleText renders the value, and the preview
 * starts the counter at 4.
 */
package com.pelnelor.sdk.components.mealPlanner.form.success

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
fun MealPlannerCounter(
    caption: String,
    initialCount: Int = 1,
    onCounterChanged: (Int) -> Unit,
    minValue: Int = 1,
    maxValue: Int = 9,
    key: Any? = null,
) {
    // The state is recreated only when key changes, or when key is null and initialCount changes.
    // With key null and initialCount 4, the count starts at 4, and a later initialCount of 5
    // resets it to 5.
    var localCount by remember(key ?: initialCount) { mutableStateOf(initialCount) }
    Column {
        Text(
            caption,
            style = TextStyle(
                color = Colors.black,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .border(1.dp, Colors.primary, RoundedCornerShape(6.dp))
        ) {
            // Minus is disabled once the count reaches minValue. When it is pressed, the lambda
            // steps the count first, so the callback gets the new value. For example, 2 becomes 1
            // with the default minimum and is reported as 1, after which the button disables.
            Minus(
                enabled = localCount > minValue,
                decrease = {
                    if (localCount == minValue) {
                        onCounterChanged(localCount)
                    } else {
                        localCount--
                        onCounterChanged(localCount)
                    }
                }
            )

            MiddleText(localCount)

            // This mirrors Minus. With the default maxValue of 9, a count of 8 steps to 9, the
            // callback reports 9, and Plus then disables.
            Plus(
                enabled = localCount < maxValue,
                increase = {
                    if (localCount == maxValue) {
                        onCounterChanged(localCount)
                    } else {
                        localCount++
                        onCounterChanged(localCount)
                    }
                }
            )
        }
    }
}

@Composable
fun Plus(enabled: Boolean, increase: () -> Unit) {
    // When enabled is false, IconButton ignores clicks, so increase is not called.
    IconButton(onClick = { increase() }, enabled = enabled, content = {
        Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = "counter",
            tint = Colors.primary
        )
    })
}

@Composable
fun MiddleText(localCount: Int?) {
    // A null count renders as a dash. Otherwise the text is the decimal form of the outer
    // localCount parameter.
    fun counterText(countValue: Int?) = if (countValue == null) {
        "-"
    } else {
        "$localCount"
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            counterText(localCount),
            style = TextStyle(
                color = Colors.black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W900
            )
        )
    }
}

@Composable
fun Minus(enabled: Boolean, decrease: () -> Unit) {
    // When enabled is false, IconButton ignores clicks, so decrease is not called.
    IconButton(onClick = { decrease() }, enabled = enabled, content = {
        Icon(
            painter = painterResource(id = R.drawable.ic_minus),
            contentDescription = "counter",
            tint = Colors.primary
        )
    })
}

@Preview
@Composable
fun MealPlannerCounterPreview() {
    Box(
        modifier = Modifier
            .background(Colors.white)
    ) {
        // The callback is a no-op here, so only the local state changes when the buttons are
        // pressed in the preview.
        MealPlannerCounter(
            caption = Localisation.Budget.numberOfMealsTitle.localised,
            initialCount = 4,
            onCounterChanged = {},
        )
    }
}
