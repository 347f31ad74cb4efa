package com.pelnelor.core.components.catalog

import androidx.compose.runtime.Composable
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.di.TemplateDI

// Uses the catalog's own loader when one is configured, otherwise the default one.
@Composable
internal fun CatalogLoader() {
    // The elvis fallback is reached when the catalog loader or its view is null.
    TemplateDI.catalog.loader?.view?.Content(
        params = LoaderParameters
    ) ?: run {
        TemplateDI.defaultViews.loading.view.Content(LoaderParameters)
    }
}

// Uses the catalog's own empty page when one is configured, otherwise the default one.
@Composable
internal fun CatalogEmptyPage() {
    // Built once so the catalog and default empty pages get the same no-result description.
    val parameters = EmptyPageParameters(
        title = Localisation.Catalog.preferencesNoResult.localised
    )

    TemplateDI.catalog.empty?.view?.Content(
        parameters = parameters
    ) ?: run {
        TemplateDI.defaultViews.empty.view.Content(parameters)
    }
}
