/*
 * Draws tags top to bottom in a single column, with one row per tag. If a row template is set on
 * Template, that template draws each row from a TagClick handler and the tag's name. Otherwise
 * each row is the default TagContent wrapped in Clickable with a TagOnClick handler.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.pelnelor.core.viewModels.preferencesSearch.PreferencesSearchViewModel
import com.pelnelor.core.model.Tag
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

class TagListContent(
    private val preferencesSearchVM: PreferencesSearchViewModel,
    private val search: PreferencesSearch
) {
    @Composable
    operator fun invoke(tags: List<Tag>?) {
        // Throws IllegalArgumentException when tags is null; an empty list yields an empty column.
        requireNotNull(tags)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (tag in tags) {
                if (Template.searchResultRowPreferencesTemplate != null) {
                    Template.searchResultRowPreferencesTemplate?.let {
                        // Throws a NullPointerException if a tag has no attributes, because the
                        // template needs the attribute name.
                        it(TagClick(preferencesSearchVM, search, tag), tag.attributes!!.name)
                    }
                } else {
                    Clickable(TagOnClick(preferencesSearchVM, search, tag)) {
                        TagContent(tag)
                    }
                }
            }
        }
    }
}
