/*
 * Hosts a preferences search screen inside an Android view: a search bar is drawn at the top, and
 * the view model's proposals are drawn below it. Each edit to the text state is passed to
 * PreferencesSearchViewModel.search. The bar is either the built-in back button with a pill-shaped
 * field, or Template.searchPreferencesTemplate when that is set. Both get the same text state and
 * search call. The host supplies the back and addTag callbacks through bind, and until then both
 * do nothing.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.TextFieldValue
import com.pelnelor.core.viewModels.preferencesSearch.PreferencesSearchViewModel
import com.pelnelor.core.model.Tag
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState

/**
 * RoundedCornerShape(50) gives 50 percent corners, so the one-dp grey border forms a pill at any
 * height. SpaceBetween pushes the first and last children to opposite edges.
 */
@Composable
internal fun SearchContainer(children: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(1.dp, Colors.grey),
                shape = RoundedCornerShape(50),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) { children() }
}

@Composable
internal fun BackButton(back: () -> Unit) {
    Clickable(onClick = {
        back()
    }) {
        Box(modifier = Modifier.padding(20.dp)) {
            Icon(
                imageVector = Icons.Rounded.ArrowBack,
                contentDescription = "",
                tint = Colors.terra,
            )
        }
    }
}


class PreferencesSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * This is private and is only replaced through bind. Its empty default means a back click
     * before binding has no effect.
     */
    private var back: () -> Unit = {}
    var addTag: (Tag) -> Unit = {}
    /**
     * The view model is created once per view instance, so it outlives recompositions of Content
     * but not the view itself.
     */
    val preferencesSearchVM = PreferencesSearchViewModel()

    /**
     * Both fields are plain properties rather than Compose state. Assigning them does not trigger
     * recomposition, so Content picks up the new back when it next composes.
     */
    fun bind(back: () -> Unit, addTag: (Tag) -> Unit) {
        this.back = back
        this.addTag = addTag
    }

    @Composable
    override fun Content() {
        // The text is remembered across recompositions and starts empty, so no search runs until
        // the first edit.
        var text by remember { mutableStateOf(TextFieldValue("")) }
        
        Column(
            modifier = Modifier.fillMaxSize().background(Colors.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A custom template, when set, replaces the default search bar
            if (Template.searchPreferencesTemplate != null) {
                Template.searchPreferencesTemplate?.let { template ->
                    template(back, text) { setText ->
                        text = setText
                        // Only the plain string is sent to the view model, and this happens on
                        // every change. The selection and composition parts of the TextFieldValue
                        // stay local.
                        preferencesSearchVM.search(setText.text)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    BackButton(back)
                    SearchContainer {
                        BasicTextField(
                            value = text,
                            onValueChange = { newText ->
                                text = newText
                                preferencesSearchVM.search(newText.text)
                            }
                        )
                    }
                }
            }

            // This follows the search bar inside the Column, so the results appear below the
            // input.
            StateManager(preferencesSearchVM)
        }
    }

    @Composable
    fun StateManager(preferencesSearchVM: PreferencesSearchViewModel) {
        // collectAsState subscribes to uiState, and each emitted state recomposes this function.
        val state = preferencesSearchVM.uiState.collectAsState()

        // Only the first of the three content lambdas draws anything. The other two render
        // nothing.
        ManagementResourceState(
            state.value.searchProposal,
            {
                StateManagerContent(preferencesSearchVM, this@PreferencesSearch)
            },
            {},
            {}
        )
    }
}
