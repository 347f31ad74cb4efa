/*
 * Renders a full-screen catalog search screen that pushes the typed text into a shared filter view
 * model obtained from FilterViewModelInstance. Content reads the view model's uiState and shows
 * either the custom Template.catalogSearchTemplate, if one is set, or the built-in layout. In the
 * built-in layout, typing changes only a local text state. The text reaches the view model only
 * when the keyboard's search action fires or the search icon is tapped, and both of these run
 * updateResearch and then the apply callback.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.component.singletonFilter.FilterViewModelInstance
import com.pelnelor.core.viewModels.filter.FilterViewModel as SingletonFilterViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * The close and apply callbacks come from the caller. close is wired to the back chevron, and
 * apply runs after every submitted search.
 */
class CatalogSearch constructor(private val close: () -> Unit, private val apply: () -> Unit)  {

    /**
     * Fetched once per CatalogSearch instance, so every screen using the same instance shares the
     * filter state held by that view model.
     */
    private val catalogFilterVM: SingletonFilterViewModel = FilterViewModelInstance.getInstance()

    /**
     * Stores the search string before calling applyFilter, so the filter runs with the new text
     * rather than the previous one.
     */
    private fun updateResearch(searchString: String) {
        catalogFilterVM.setSearchString(searchString)
        catalogFilterVM.applyFilter()
    }

    @Composable
    fun Content() {
        // Collecting uiState here recomposes Content whenever the filter state changes.
        val state = catalogFilterVM.uiState.collectAsState()
        // remember keeps the first value, so the field is seeded from the view model's
        // searchString only on first composition (a null becomes ""). Later uiState changes do not
        // overwrite what the user has typed.
        val textState = remember { mutableStateOf(state.value.searchString ?: "") }

        // TEMPLATES
        Template.catalogSearchTemplate?.let { catalogSearchTemplate ->
            return catalogSearchTemplate(state.value.searchString ?: "", ::updateResearch, close, apply)
        }

        // DEFAULT
        MiamCatalogSearch(textState, ::updateResearch, close, apply)
    }

    /**
     * Hosts the default layout: the back button above a rounded search bar that holds the text
     * field and the search icon.
     */
    @Composable
    fun MiamCatalogSearch(textState: MutableState<String>, updateResearch: (searchString: String) -> Unit, close: () -> Unit, apply: () -> Unit) {
        Box(modifier = Modifier.fillMaxSize().background(Colors.white)) {
            Column(modifier = Modifier.padding(horizontal = 10.dp)) {
                BackButton(close)
                SearchContainer {
                    SearchTextField(textState, modifier = Modifier.weight(1f, fill = false))
                    SearchButton(textState, updateResearch, apply)
                }
            }
        }
    }

    @Composable
    fun BackButton(close: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Clickable(close) {
                Image(painter = painterResource(CatalogImage.headerChevronLeft), contentDescription = null)
            }
        }
    }

    @Composable
    fun SearchContainer(children: @Composable() () -> Unit) {
        // RoundedCornerShape(50) uses 50 percent corners, which turns the one-dp primary-colour
        // border into a pill outline around the field and icon.
        Row(modifier = Modifier.fillMaxWidth().border(border = BorderStroke(1.dp, Colors.primary), RoundedCornerShape(50)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            children()
        }
    }

    @Composable
    fun SearchTextField(textState: MutableState<String>, modifier: Modifier) {
        val focusRequester = FocusRequester()
        val focusedModifier = modifier.focusRequester(focusRequester)

        // onValueChange only writes the local state and triggers no filtering. The keyboard's
        // search key submits the text the same way the search icon does. All indicator lines are
        // transparent, so the container's border is the only visible outline.
        TextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = focusedModifier,
            placeholder = {},
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                updateResearch(textState.value)
                apply()
            }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }

    @Composable
    fun SearchButton(textState: MutableState<String>, updateResearch: (searchString: String) -> Unit, apply: () -> Unit) {
        // Reads textState at tap time, so the current contents of the field are submitted, not the
        // value present when this button was composed.
        Clickable({
            updateResearch(textState.value)
            apply()
        }) {
            Image(painter = painterResource(CatalogImage.headerSearch), contentDescription = null)
        }
    }
}
