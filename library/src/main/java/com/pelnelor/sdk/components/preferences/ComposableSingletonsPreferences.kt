package com.pelnelor.sdk.components.preferences

import androidx.compose.runtime.Composable

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * PreferencesLoading
 * Affiche le loader configuré pour la page Préférences, ou le loader par défaut s'il n'y en a pas
 */
@Composable
internal fun PreferencesLoading() {
    // With no preferences loader, or one without a view, the shared default loader is shown.
    TemplateDI.preferences.loader?.view?.Content(LoaderParameters)
        ?: TemplateDI.defaultViews.loading.view.Content(LoaderParameters)
}

/**
 * PreferencesEmptyState
 * Affiche l'empty state configuré pour la page Préférences, ou celui par défaut s'il n'y en a pas
 */
@Composable
internal fun PreferencesEmptyState() {
    val emptyPageParameters =
        EmptyPageParameters(
            title = Localisation.Preferences.emptyTitle.localised,
        )
    // Same fallback as the loader: the default empty page gets the same title.
    TemplateDI.preferences.empty?.view?.Content(emptyPageParameters)
        ?: TemplateDI.defaultViews.empty.view.Content(emptyPageParameters)
}
