/*
 * Renders a preferences search bar made of a clickable back control followed by a rounded,
 * grey-bordered text field. The field keeps its own text state across recompositions. Each edit is
 * stored locally and then passed as plain text to the parameters' onChange callback, and tapping
 * the back control calls the parameters' back callback.
 */
package com.pelnelor.sdk.components.preferences.search.field

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

class PreferencesSearchFieldImp : PreferencesSearchField {
    @Composable
    override fun Content(param: PreferencesSearchFieldParameters) {
        // The state is remembered per composition, so the field starts empty each time Content
        // enters composition; the parameters cannot seed or reset its text.
        var text by remember { mutableStateOf(TextFieldValue("")) }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(param.back)
            // RoundedCornerShape(50) uses 50 percent of the size, which gives the border
            // pill-shaped ends around the field.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        BorderStroke(1.dp, Colors.grey),
                        RoundedCornerShape(50)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onValueChange assigns text before calling onChange, so the callback gets the new
                // string, including an empty one when the field is cleared. The indicator colors
                // are transparent, so the parent's border is the only visible outline.
                TextField(
                    value = text,
                    onValueChange = { text = it; param.onChange(text.text) },
                    placeholder = { Text(text = "Search") },
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = Color.Transparent,
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
            }
        }
    }


    /**
     * The back control is a plain text label inside Clickable, and every click is forwarded to
     * back.
     */
    @Composable
    fun BackButton(back: () -> Unit) = Clickable(
        onClick = {
            back()
        }
    ) {
        Text(text = "Search Back")
    }


}
