/*
 * Holds small toolbar pieces: a row with an optional primary-tinted icon and body2 text, a click
 * handler for drop-down numbers, and the text of each drop-down entry. The handler is a function
 * object, so it can be passed wherever a () -> Unit is expected.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/** A toolbar label: an optional icon before the text. */
@Composable
fun MealPlannerLabel(icon: ImageVector? = null, text: String) {
    Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        icon?.let { Icon(it, contentDescription = null, tint = Colors.primary, modifier = Modifier.padding(end = 4.dp)) }
        Text(text, style = MaterialTheme.typography.body2)
    }
}

/** A tap on a drop-down number: records it as selected, reports it, closes the menu. */
internal class MealPlannerDropDownItemClick(
    private val value: String,
    private val onValueChanged: (Int) -> Unit,
    private val selectedItem: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = value
        // value must parse as an integer, so "4" reports 4; toInt throws otherwise, after
        // selectedItem is already set.
        onValueChanged(value.toInt())
        expanded.value = false
    }
}

@Composable
internal fun MealPlannerDropDownItemLabel(value: String) = Text(value, style = MaterialTheme.typography.body2)
