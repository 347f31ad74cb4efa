/*
 * Provides the composable content for preference search's loading and empty states, taking each
 * view from the search settings in TemplateDI and falling back to the shared default view when
 * none is set.
 */
package com.pelnelor.sdk.components.preferences.search

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.di.TemplateDI

internal val searchLoading: @Composable () -> Unit = @Composable {

    // A null search loading entry selects the default loader; whichever view is chosen receives
    // LoaderParameters directly.
    val view = (TemplateDI.preferences.search.loading?.view ?: TemplateDI.defaultViews.loading.view)

    view.Content(
        LoaderParameters
    )

}

internal val searchEmpty: @Composable () -> Unit = @Composable {

    // A custom empty view gets an empty title; only the default view shows the text
    val view = TemplateDI.preferences.search.empty?.view
    view?.Content(
        EmptyPageParameters(title = "")
    ) ?: TemplateDI.defaultViews.empty.view.Content(
        EmptyPageParameters(title = "Aucun résulat")
    )
}
