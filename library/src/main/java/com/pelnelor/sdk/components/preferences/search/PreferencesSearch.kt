package com.pelnelor.sdk.components.preferences.search

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Tag
import com.pelnelor.core.viewModels.preferencesSearch.PreferencesSearchViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.preferences.search.field.PreferencesSearchFieldParameters
import com.pelnelor.sdk.components.preferences.search.success.resultRow.PreferencesSearchResultRowParameters
import com.pelnelor.sdk.di.TemplateDI

@Suppress("NAME_SHADOWING")
class PreferencesSearch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**declare callback that use back method**/
    private var back: () -> Unit = { LogHandler.error("[Miam][Error] you must bind back function") }

    /**declare callback that use addTag method**/
    internal var addTag: (Tag) -> Unit =
        { LogHandler.error("[Miam][Error] you must bind addTag function") }

    /** view model holding the search state of this component **/
    internal val preferencesSearchVM: PreferencesSearchViewModel =
        PreferencesSearchViewModel()


    /**
    Methods used for callback bind and passing parameters for building component
    :param callback.back called when we want to build back method
    :param callback.addTag called when we want to build addTag method
     **/
    fun bind(back: () -> Unit, addTag: (Tag) -> Unit) {
        this.back = back
        this.addTag = addTag
    }

    @Composable
    override fun Content() {
        // Every new uiState emission recomposes this content with the latest proposals.
        val state by preferencesSearchVM.uiState.collectAsState()

        Column(
            modifier = Modifier.fillMaxSize().background(color = Colors.white)
        ) {
            // The back callback is read when this content is composed, so bind must run before the
            // first composition or the logging default stays in place.
            TemplateDI.preferences.search.field.view.Content(
                PreferencesSearchFieldParameters(back = back, onChange = {searchParam -> preferencesSearchVM.search(searchParam)})
            )
            // Loading and empty show the search's own views (or the default ones); a null success
            // list makes requireNotNull throw.
            ManagementResourceState(
                resourceState = state.searchProposal,
                successView = { list ->
                    val tags = requireNotNull(list)
                    Column {
                        tags.forEach {
                            // tags without a name are not listed
                            val name = it.attributes?.name ?: return@forEach
                            TemplateDI.preferences.search.success.resultRow.view.Content(
                                PreferencesSearchResultRowParameters(name = name, select = {
                                    // The search state is reset before the tag is handed on, so
                                    // the proposal list is cleared once a tag is picked; addTag is
                                    // read at click time, so a later bind still applies.
                                    preferencesSearchVM.resetState()
                                    addTag(it)
                                })
                            )
                        }
                    }
                },
                searchLoading,
                searchEmpty
            )
        }
    }
}
