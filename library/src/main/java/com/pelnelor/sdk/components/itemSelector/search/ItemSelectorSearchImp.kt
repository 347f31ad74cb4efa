/*
 * Shows a search field for looking up ingredients, with a card under it giving the current
 * ingredient's name and formatted quantity. Content lays out SearchBar and then IngredientInfo in
 * one column, and both read the same ItemSelectorSearchParameters. SearchBar keeps the typed text
 * in its own local state and reports every edit, including a clear, through params.onChanges. The
 * ingredient fields of the parameters are only displayed here and are never changed.
 */
package com.pelnelor.sdk.components.itemSelector.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.pelnelor.core.viewModels.quantityFormatter.QuantityFormatter
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Content is the only public member; SearchBar, IngredientInfo and IngredientInfoContent are
 * private composables that it reaches directly or, for the last one, through IngredientInfo.
 */
class ItemSelectorSearchImp : ItemSelectorSearch {
    @Composable
    override fun Content(params: ItemSelectorSearchParameters) {
        // The search bar is placed above the ingredient info, 12.dp apart.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SearchBar(params = params)
            IngredientInfo(params = params)
        }
    }

    /**
     * The text shown in the field lives only here, so params supplies the callback but never the
     * current text.
     */
    @Composable
    private fun SearchBar(params: ItemSelectorSearchParameters) {
        // The text is held by remember, so it survives recomposition but not a configuration
        // change or leaving the composition.
        var value by remember { mutableStateOf(TextFieldValue("")) }
        // The visible frame is this Row's 1.dp grey border with 6.dp corners, because the
        // TextField's indicator colors below are all transparent; weight(1f) makes the field take
        // the whole row width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = Colors.grey,
                    ),
                    shape = RoundedCornerShape(6.dp),
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Each edit sends the typed text as the search.
            TextField(
                value = value,
                onValueChange = {
                    value = it
                    params.onChanges(it.text)
                },
                modifier = Modifier.weight(1f),
                placeholder = { Text(text = "Rechercher un ingrédient") },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = "") },
                trailingIcon = {
                    if (value.text.isNotEmpty()) {
                        // This resets the shown text and sends an empty search.
                        IconButton(onClick = {
                            value = TextFieldValue(text = "")
                            params.onChanges("")
                        }) {
                            // The close button is composed only while the text is non-empty, so it
                            // disappears on the recomposition that follows a clear.
                            Icon(imageVector = Icons.Default.Close, contentDescription = "")
                        }
                    }
                },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = Color.Transparent,
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
        }
    }

    /**
     * The surface supplies only the shape and the secondary background; the text layout is kept in
     * IngredientInfoContent.
     */
    @Composable
    private fun IngredientInfo(params: ItemSelectorSearchParameters) {
        // The 6.dp corner radius matches the search bar's border so both blocks share one outline
        // style.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            color = Colors.backgroundSecondary,
        ) {
            IngredientInfoContent(params = params)
        }
    }

    @Composable
    private fun IngredientInfoContent(params: ItemSelectorSearchParameters) {
        // The 12.dp padding insets the text from the rounded surface edge, and SpaceBetween pins
        // the name to the start and the quantity to the end of the full width.
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(params.ingredientName, style = Typography.bodyBold)
            // The quantity is converted with toFloat before QuantityFormatter.readableFloatNumber
            // combines it with the unit into one display string.
            Text(QuantityFormatter.readableFloatNumber(params.ingredientQuantity.toFloat(), params.ingredientUnit), style = Typography.body)
        }
    }
}
