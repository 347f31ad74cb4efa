/*
 * Renders a stepper counter in Compose: a left button showing "-", a middle slot with the value or
 * a spinner, and a right button showing "+". Content keeps the current value in remembered local
 * state and checks each candidate step against the optional min and max bounds. Only when a step
 * is accepted does it update that state and then report the new value through onCounterChanged.
 * The disable and loading flags from CounterParameters are passed unchanged to the button and
 * middle-slot composables.
 */
package com.pelnelor.sdk.components.baseComponent.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

class CounterImp : Counter {
    @Composable
    override fun Content(params: CounterParameters) {
        // The state is rebuilt from initialCount whenever the remember key changes; when
        // params.key is non-null it alone is the key, so a new initialCount with the same key
        // keeps the old local value.
        var localCount by remember(key1 = params.key ?: params.initialCount) {
            mutableStateOf(params.initialCount)
        }

        // A null bound is open on that side: with minValue 0 and maxValue null, every value from 0
        // upward passes.
        val newValueBounded = fun(newValue: Int): Boolean {
            val minValue = params.minValue
            val maxValue = params.maxValue
            return (minValue == null || newValue >= minValue) && (maxValue == null || newValue <= maxValue)
        }

        // An empty count starts at the minimum (or 1); a step out of bounds yields null
        val newState = { addedValue: Int? ->
            if (localCount == null) {
                // The step's sign is ignored here, so either button moves an empty count to the
                // same starting value.
                params.minValue ?: 1
            } else {
                // Example: with minValue 1, maxValue 5 and localCount 5, a step of +1 gives 6,
                // which fails the bound check, so null is returned and the count stays at 5.
                if (newValueBounded(localCount!! + addedValue!!)) {
                    localCount!! + addedValue
                } else {
                    null
                }
            }
        }

        fun increase() {
            // State is written before the callback, so the displayed value already matches what
            // the listener receives; a rejected step neither updates the state nor calls back.
            newState(1)?.let {
                localCount = it
                params.onCounterChanged(it)
            }
        }

        val decrease = {
            newState(-1)?.let {
                localCount = it
                params.onCounterChanged(it)
            }
        }

        Row(
            modifier = Modifier.padding(
                horizontal = Dimension.sPadding,
                vertical = Dimension.sPadding
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left button is wired to decrease and the right one, through a function
                // reference, to increase; both are enabled or disabled by the same isDisable flag.
                Plus({ decrease() }, params.isDisable)
                MiddleText(localCount, params.isLoading)
                Minus(::increase, params.isDisable)
            }
        }
    }

    @Composable
    fun Plus(decrease: () -> Unit, isDisable: Boolean) {
        // Only the left corners are rounded, so this button forms the left end of the pill that
        // MiddleText and the right button complete.
        IconButton(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 70.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 70.dp
                )
            )
                .background(Colors.white),
            onClick = { decrease() },
            enabled = !isDisable
        ) {
            Text(
                text = "-",
                color = Colors.boldText,
                modifier = Modifier.size(14.dp)
            )
        }
    }

    @Composable
    fun MiddleText(localCount: Int?, isLoading: Boolean) {
        Row(
            modifier = Modifier
                .background(color = Colors.white)
                .height(48.dp)
                .width(30.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While loading, the spinner replaces the number; otherwise a null count is shown as a
            // dash.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp),
                    color = Colors.boldText
                )
            } else {
                Text(
                    text = localCount?.toString() ?: "-",
                    color = Colors.boldText,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            }
        }
    }

    @Composable
    fun Minus(increase: () -> Unit, isDisable: Boolean) {
        // Only the right corners are rounded, so this button closes the pill on the right,
        // matching the left button's shape.
        IconButton(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 70.dp,
                    bottomEnd = 70.dp,
                    bottomStart = 0.dp
                )
            )
                .background(Colors.white),
            onClick = { increase() },
            enabled = !isDisable
        ) {
            Text(
                text = "+",
                color = Colors.boldText,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}
