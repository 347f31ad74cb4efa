/*
 * Shows the item currently chosen for the ingredient by passing it and this instance to
 * SelectedItemContent, which gives that content access to the internal Badge and DisabledButton
 * helpers; the capacity extension joins an item's volume and unit, skipping either when null.
 */
package com.pelnelor.sdk.components.itemSelector.selectedItem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.miamStrings
import com.pelnelor.core.model.Item
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/** The product now chosen for the ingredient: SelectedItemContent with a capacity badge and a disabled "in basket" button. */
class ItemSelectorSelectedItemImp : ItemSelectorSelectedItem {
    @Composable
    override fun Content(parameters: ItemSelectorSelectedItemParameters) {
        // A new SelectedItemContent wrapper is created on every composition, so it keeps no state
        // between recompositions.
        SelectedItemContent(parameters.selectedItem, this).Content()
    }

    @Composable
    internal fun Badge(text: String) {
        // RoundedCornerShape(50) means 50 percent corners, which makes the badge pill-shaped
        // whatever its size.
        Surface(Modifier.padding(top = 8.dp), shape = RoundedCornerShape(50), color = Colors.backgroundSecondary) {
            Text(text, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), style = MaterialTheme.typography.overline)
        }
    }

    @Composable
    internal fun DisabledButton() {
        // With enabled false the empty onClick never runs, and Material draws the button in its
        // disabled colours.
        Button(onClick = {}, enabled = false, shape = RoundedCornerShape(6.dp)) {
            Text(I18n.string("item_selector_in_basket", miamStrings?.com_pelnelor_item_selector_in_basket).localised)
        }
    }
}

/** Volume and unit, e.g. "500 g". */
internal val Item.capacity: String get() = listOfNotNull(attributes?.capacityVolume, attributes?.capacityUnit).joinToString(" ")
