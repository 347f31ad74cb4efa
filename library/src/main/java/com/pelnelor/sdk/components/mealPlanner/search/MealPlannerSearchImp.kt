/*
 * Draws the meal planner's search bar: a text field next to a filter button, laid out in one row.
 * Content owns the typed text, passes it down to SearchBarText and feeds it back as the user
 * types. Every edit is forwarded to updateSearch at once. Pressing the keyboard's Done key sends
 * the current text again through submit, and the filter button calls filtersTapped.
 */
package com.pelnelor.sdk.components.mealPlanner.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.sharp.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

class MealPlannerSearchImp: MealPlannerSearch {

    @Composable
    override fun Content(mealPlannerSearchParameters: MealPlannerSearchParameters) {
        // Remembered so the typed text survives recomposition; it starts empty, so the placeholder
        // shows first.
        var currentSearch  by remember { mutableStateOf("") }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(Dimension.mPadding),
            Arrangement.SpaceBetween,
            Alignment.Top)
        {
            // weight(1f) gives the box all the row width the icon button leaves over, so the text
            // field's fillMaxWidth fills only that share.
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.weight(1f)) {
                // The field is controlled, so writing currentSearch is what makes typed characters
                // appear; a search typed and then confirmed with Done reaches updateSearch twice
                // with the same string.
                SearchBarText(currentSearch, onTextChange =  { searchText ->
                    currentSearch = searchText
                    mealPlannerSearchParameters.updateSearch(searchText)
                }, submit = {
                    mealPlannerSearchParameters.updateSearch(currentSearch)
                })
            }

            // filtersTapped is passed straight through as the click handler.
            IconButton(
                onClick = mealPlannerSearchParameters.filtersTapped,
                content = {
                    Icon(
                        imageVector = Icons.Sharp.Menu,
                        contentDescription = null,
                        tint = Color.Black
                    )})
        }
    }

    /**
     * Holds no text of its own: it shows searchText and reports each edit through onTextChange, so
     * the text only changes if the caller writes it back.
     */
    @Composable
    fun SearchBarText(searchText: String, onTextChange: (String) -> Unit, submit: () -> Unit) {

        var isFocused by remember { mutableStateOf(false) }
        Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.Top) {
            // singleLine together with ImeAction.Done makes the keyboard show a Done key instead
            // of inserting line breaks, and that key runs the onDone handler below.
            OutlinedTextField(
                value = searchText,
                onValueChange = onTextChange,
                modifier = Modifier.fillMaxWidth(),
                readOnly = false,
                placeholder = {
                    Text(text = "Rechercher...",
                        modifier = Modifier.padding(all = Dimension.sPadding))
                },
                leadingIcon = {
                    IconButton(
                        onClick = { isFocused = false },
                        content = {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null,
                                tint = Colors.grey
                            )})
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    isFocused = false
                    submit()
                }),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = Colors.primary, unfocusedBorderColor = Colors.lightgrey)
            )
        }
    }

}
