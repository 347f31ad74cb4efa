/*
 * Shows a preferences search's tag proposals and turns a tap on one into adding that tag.
 * StateManagerContent collects the view model's ui state and hands the proposals to the function
 * that TagListContent returns. TagClick resets the view model state, then passes its tag to the
 * search's addTag, and TagContent draws one tag's name.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.model.Tag
import com.pelnelor.core.viewModels.preferencesSearch.PreferencesSearchViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** The search proposals of the older PreferencesSearch, one clickable row per tag. */
@Composable
internal fun StateManagerContent(preferencesSearchVM: PreferencesSearchViewModel, search: PreferencesSearch) {
    val state by preferencesSearchVM.uiState.collectAsState()
    // Any searchProposal that is not a BasicUiState.Success is passed on as null, not as an empty
    // list.
    TagListContent(preferencesSearchVM, search)((state.searchProposal as? BasicUiState.Success)?.data)
}

/** Picking a tag clears the proposals, then hands the tag to the bound addTag. */
internal class TagClick(
    private val preferencesSearchVM: PreferencesSearchViewModel,
    private val search: PreferencesSearch,
    private val tag: Tag
) : () -> Unit {
    override fun invoke() {
        preferencesSearchVM.resetState()
        search.addTag(tag)
    }
}

/**
 * Builds a new TagClick on each call, and TagClick defines no equals of its own, so two handlers
 * for the same tag are never equal.
 */
internal fun TagOnClick(preferencesSearchVM: PreferencesSearchViewModel, search: PreferencesSearch, tag: Tag) =
    TagClick(preferencesSearchVM, search, tag)

@Composable
internal fun TagContent(tag: Tag) {
    Text(tag.attributes?.name.orEmpty(), Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp), Colors.black, style = Typography.body)
}
