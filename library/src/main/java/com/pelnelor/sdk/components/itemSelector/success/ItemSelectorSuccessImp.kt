/*
 * Renders a vertical list of items in which each entry is a small rounded arrow button, followed
 * by a full-width divider. Content walks params.items and hands each item and the select callback
 * to SelectableItem, which places PrimaryButton in a full-width row. Tapping the button passes
 * that row's item back through select. No state is kept between recompositions, so the rows are
 * rebuilt from params each time. Badge separately draws a pill-shaped text label.
 */
package com.pelnelor.sdk.components.itemSelector.success

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.core.model.Item
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/**
 * Stateless implementation of ItemSelectorSuccess; everything it shows comes from the parameters
 * passed to Content.
 */
class ItemSelectorSuccessImp : ItemSelectorSuccess {
    @Composable
    override fun Content(params: ItemSelectorSuccessParameters) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One row per item, in list order; an empty list leaves the column blank.
            params.items.forEach { item ->
                SelectableItem(item, params.select)
            }
        }
    }

    /**
     * Builds one list entry: a full-width row holding the button, with the divider stacked beneath
     * it in the same column.
     */
    @Composable
    private fun SelectableItem(selectableItem: Item, select: (Item) -> Unit) {
        Column {
            Surface(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only this button takes clicks; tapping elsewhere in the row selects nothing.
                    PrimaryButton(selectableItem = selectableItem, select = select)
                }
            }

            // A divider follows every item, the last one included.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = Colors.border
            ) {

                // The surrounding Surface is only as large as this divider, so the border colour
                // fills just this strip.
                Divider(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    @Composable
    internal fun Badge(text: String) {
        // RoundedCornerShape(50) means 50 percent corners, which gives a pill shape: a label 24dp
        // tall gets 12dp radii, so its ends are fully round.
        Surface(
            modifier = Modifier
                .padding(top = 8.dp),
            shape = RoundedCornerShape(50),
            color = Colors.backgroundSecondary,
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = text,
                style = MaterialTheme.typography.overline,
            )
        }
    }

    /**
     * Each click calls select with the same Item this button was built with, so repeated taps
     * report that item again each time.
     */
    @Composable
    internal fun PrimaryButton(
        selectableItem: Item,
        select: (Item) -> Unit
    ) {
        val shape = RoundedCornerShape(6.dp)

        // The whole primary-coloured surface, including the icon's 8dp padding, is the tap target.
        Surface(
            modifier = Modifier
                .clickable { select(selectableItem) },
            shape = shape,
            color = Colors.primary,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Screen readers announce this arrow as "Select", since it is the button's only
                // content.
                Icon(
                    modifier = Modifier.padding(8.dp),
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = "Select",
                    tint = Colors.boldText
                )
            }
        }
    }
}
