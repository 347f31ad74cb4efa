/*
 * Shows a budget input: an optional bold caption above a bordered 48dp row that holds a currency
 * label, a thin divider and a numeric text field. MealPlannerBudget owns the entered amount as
 * remembered state and passes it down to Budget. Budget turns each edit into an Int or null and
 * hands it back. The parent stores that result and forwards only non-null amounts to
 * onBudgetChange.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
fun MealPlannerBudget(
    modifier: Modifier,
    caption: String? = null,
    currency: String,
    budget: Int,
    onBudgetChange: (Int) -> Unit,
) {

    // Seeded from budget on first composition only; remember has no key, so a later different
    // budget argument does not reset it. Null means the field is empty.
    var currentBudget : Int? by remember { mutableStateOf(budget) }
    val borderColor = Color(0xFFD9DDE1)

    Column {
        // With a null caption, neither the caption text nor its spacer is drawn.
        caption?.also {
            Text(text = caption, style = TextStyle(color = Colors.black, fontSize = 14.sp, fontWeight = FontWeight.Bold))
            Spacer(modifier = Modifier.height(4.dp))
        }

        // The caller's modifier applies to this row, not to the outer Column, so the caption is
        // not sized by it.
        Row (
            modifier = modifier
                .height(48.dp)
                .border(1.dp, borderColor, RoundedCornerShape(6.dp)), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            Currency(currency)
            Divider(color = borderColor, modifier = Modifier
                .size(1.dp, 48.dp))
            // Null is stored so that the field can be cleared, but the callback gets only parsed
            // values. Typing "120" forwards 120. Deleting everything stores null and sends
            // nothing, so the caller keeps 120.
            Budget(currentBudget) {
                currentBudget = it
                currentBudget?.also { value ->
                    onBudgetChange.invoke(value)
                }
            }
        }
    }
}

/**
 * Centres the currency text in a fixed 48dp-wide cell, matching the row height.
 */
@Composable
fun Currency(text: String) {
    Box(contentAlignment = Alignment.Center ) {
        Text(text = text, modifier = Modifier
            .width(48.dp)
            .wrapContentHeight(), textAlign = TextAlign.Center, style = TextStyle(color = Colors.black, fontSize = 14.sp, fontWeight = FontWeight.Medium))
    }
}

@Composable
fun Budget(
    budgetAmount: Int?,
    onBudgetChanged: (Int?) -> Unit,
) {
    // Null renders as an empty field.
    val string = budgetAmount?.toString() ?: ""
    BasicTextField(
        value = string,
        onValueChange = { value -> onBudgetChanged(value.toIntOrNull()) },
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth()
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(start = 8.dp),
        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Start),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}

@Preview
@Composable
fun MealPlannerBudgetPreview() {
    Box(
        modifier = Modifier.background(Colors.white),
        contentAlignment = Alignment.TopStart
    ) {
        // Preview with a budget of 3 and a callback that does nothing.
        MealPlannerBudget(
            modifier = Modifier.fillMaxWidth(),
            caption = Localisation.Budget.totalBudgetTitle.localised,
            currency = Localisation.Price.currency.localised ,
            budget = 3,
            onBudgetChange = {}
        )
    }
}
