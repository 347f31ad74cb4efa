/*
 * Builds a full-screen catalog search view in Compose: a white box holding a close button above a
 * rounded, bordered row with a text field and a search icon. Content owns the typed text as
 * remembered state and hands it, with the parameters, to contentLambda. contentLambda fills the
 * bordered row with the field and SearchButton. Both the keyboard's search key and the icon send
 * the current text through updateSearch, then call onApply, in that order.
 */
package com.pelnelor.sdk.components.catalog.success.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

class CatalogSuccessSearchImp : CatalogSuccessSearch {

    @Composable
    override fun Content(params: CatalogSuccessSearchParameters) {
        // One state object is shared by the text field and the search button, so both send the
        // same text. It starts empty and is kept across recompositions.
        val textState = remember { mutableStateOf("") }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.white),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BackButton(params.onClose)
                SearchContainer {
                    // The instance is passed in so the private top-level function can call the
                    // member SearchButton.
                    contentLambda(textState,params,this@CatalogSuccessSearchImp)
                }
            }
        }
    }





    @Composable
    fun BackButton(close: () -> Unit) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The close callback is passed straight through; this row holds nothing else.
            Clickable(
                onClick = close,
                content = { IconMiamCross(Modifier.size(15.dp)) }
            )
        }
    }

    @Composable
    fun SearchContainer(children:@Composable () -> Unit) {

        // RoundedCornerShape(50) rounds each corner by 50 percent of the shorter side, giving the
        // border fully round ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(1.dp, Colors.primary),
                    shape = RoundedCornerShape(50)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Because of SpaceBetween, the first child (the text field) sits at the start of the
            // row and the last (the button box) sits at the end.
            children()
        }
    }

    @Composable
    fun SearchButton(
        textState: MutableState<String>,
        updateResearch: (String) -> Unit,
        apply: () -> Unit
    ) {
        // The click lambda is remembered and rebuilt only when one of its three keys changes. It
        // reads textState.value when tapped, so it sends the latest typed text rather than the
        // text at composition time.
        Clickable(
            remember(updateResearch, textState, apply) {
                {
                    // The search text is updated before apply runs, so onApply is called after the
                    // new query has been handed over.
                    updateResearch(textState.value)
                    apply()
                }
            },
            content = {
                IconMiamRecherche(Modifier.size(15.dp))
            }
        )
    }
}

/** The search field and its button: the text is sent on the keyboard's search key or a tap on the button. */
@Composable
private fun contentLambda(textState: MutableState<String>, params: CatalogSuccessSearchParameters, imp: CatalogSuccessSearchImp) {
    TextField(
        value = textState.value,
        onValueChange = { textState.value = it },
        modifier = Modifier.fillMaxWidth(0.85f),
        placeholder = { Text(Localisation.Catalog.searchTitle.localised) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { params.updateSearch(textState.value); params.onApply() }),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent
        )
    )
    // The end padding keeps the icon clear of the border's rounded right end.
    Box(Modifier.padding(end = 16.dp)) { imp.SearchButton(textState, params.updateSearch, params.onApply) }
}

@Composable
private fun IconMiamCross(modifier: Modifier) {
    // The content descriptions are fixed English strings and are not localised like the
    // placeholder.
    Image(painterResource(MiamImage.close), contentDescription = "close", modifier = modifier)
}

@Composable
private fun IconMiamRecherche(modifier: Modifier) {
    Image(painterResource(R.drawable.mealzsearch), contentDescription = "search", modifier = modifier)
}
