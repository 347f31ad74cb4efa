/*
 * Holds composable lambdas that draw the catalog loader and empty states, preferring views from
 * the catalog config and falling back to shared default views.
 */
package com.pelnelor.sdk.components.catalog

import androidx.compose.runtime.Composable
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.di.TemplateDI

internal val catalogLoaderContent: @Composable () -> Unit =
    {
        val loaderView = TemplateDI.catalog.loader?.view ?: TemplateDI.defaultViews.loading.view
        loaderView.Content(LoaderParameters)
    }

internal val catalogEmptyContent: @Composable () -> Unit =
    {
        val catalogEmptyParameters = EmptyPageParameters(title = Localisation.Catalog.preferencesNoResult.localised)
        val emptyView = TemplateDI.catalog.empty?.view ?: TemplateDI.defaultViews.empty.view
        emptyView.Content(catalogEmptyParameters)
    }
