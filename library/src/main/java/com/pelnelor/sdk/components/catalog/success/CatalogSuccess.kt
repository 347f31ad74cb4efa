/*
 * Renders the catalog success screen: a toolbar, a body chosen by the CatalogContent value, a
 * floating footer on top, and a modal that shows the filter, word-search or preferences view. Data
 * and navigation leave through the caller's callbacks, while every back, close and dismiss action
 * goes through catalogSuccessBack, which asks the shared RouteService for the previous route. A
 * tapped category's title and subtitle are written into remembered state before the caller
 * navigates, and the CATEGORY body reads them later. Filter, Preferences and each RecipesPage are
 * created once per call site with remember, and later compositions reuse them.
 */
package com.pelnelor.sdk.components.catalog.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.Package
import com.pelnelor.core.services.Route
import com.pelnelor.core.services.RouteService
import com.pelnelor.core.services.RouteServiceInstance
import com.pelnelor.core.viewModels.catalog.CatalogContent
import com.pelnelor.core.viewModels.catalog.DialogContent
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.RoutableDialog
import com.pelnelor.sdk.components.baseComponent.filter.Filter
import com.pelnelor.sdk.components.baseComponent.recipesPage.RecipesPage
import com.pelnelor.sdk.components.catalog.success.categoriesPage.CatalogCategoriesPage
import com.pelnelor.sdk.components.catalog.success.floating.CatalogFloatingParameters
import com.pelnelor.sdk.components.catalog.success.search.CatalogSuccessSearchParameters
import com.pelnelor.sdk.components.catalog.success.toolbar.CatalogSuccessToolbarParameters
import com.pelnelor.sdk.components.preferences.Preferences
import com.pelnelor.sdk.di.TemplateDI

@Composable
fun CatalogSuccess(
    categories: List<Package>,
    content: CatalogContent,
    isDialogOpen: Boolean,
    dialogContent: DialogContent,
    currentSearchString: String,
    openFilter: () -> Unit,
    openSearch: () -> Unit,
    openPreferences: () -> Unit,
    getActiveFilterCount: () -> Int,
    onGoToFavorite: () -> Unit,
    onGoToCategoryPage: (imageUrl: String, title: String, subtitle: String?) -> Unit,
    search: (CatalogContent) -> Unit,
    updateSearch: (String) -> Unit,
    onGoToMealPlanner: (() -> Unit)? = null,
    onGoToBasket: (() -> Unit)? = null,
    categoryTitle: String? = null,
    categorySubtitle: String? = null,
) {
    // Read from the singleton on every recomposition; every back action on this screen uses this
    // one service.
    val routeService = RouteServiceInstance.instance
    // Title and subtitle of the last tapped or bound category, kept across recompositions so the
    // CATEGORY page can show them once navigation lands there.
    val currentPackageTitleState = remember(categoryTitle, categorySubtitle){mutableStateOf(categoryTitle)}
    // Both states are keyed on the title and subtitle parameters, so a new value for either one
    // recreates both states. For example, if the caller passes "Soups" with a null subtitle, both
    // states are reset to those values.
    val currentSubtitleState = remember(categoryTitle, categorySubtitle){mutableStateOf(categorySubtitle)}

    // Navigates back to the previous route
    fun back(): Route = catalogSuccessBack(routeService)

    // Composed on every pass, even while the dialog is closed, so its remembered Filter and
    // Preferences stay alive. Close and previous both go back one route.
    FilterAndPreferenceModal(
        isDialogOpen = isDialogOpen,
        content = dialogContent,
        search = search,
        updateSearch = updateSearch,
        close = { back() },
        previous = { back() },
    )
    Box {
        Column(
            modifier = Modifier.padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar view is resolved from TemplateDI at composition time. It gets the same
            // content value that selects the body below, and its back action also pops the route.
            TemplateDI.catalog.success.toolbar.view.Content(
                CatalogSuccessToolbarParameters(
                    content = content,
                    openFilter = openFilter,
                    openSearch = openSearch,
                    goToFavorite = onGoToFavorite,
                    openPreferences = openPreferences,
                    getActiveFilterCount = getActiveFilterCount,
                    goToBack = { back() },
                )

            )
            // Any other CatalogContent value shows only the toolbar.
            when (content) {
                CatalogContent.CATEGORIES_LIST -> {
                    // The stored title and subtitle are set before onGoToCategoryPage runs, so
                    // they are already in place when the content later becomes CATEGORY.
                    CatalogCategoriesPage(
                        categories = categories,
                        goToCategoryPage = { imageUrl, title, subtitle ->
                            setCurrentPackageTitle(currentPackageTitleState, title)
                            setCurrentSubtitle(currentSubtitleState, subtitle)
                            onGoToCategoryPage(imageUrl, title, subtitle)
                        },
                        goToMealPlanner = onGoToMealPlanner,
                    )
                }
                CatalogContent.FILTER_SEARCH -> {
                    // Each branch calls rememberRecipesPage from its own call site, so each
                    // content kind keeps its own page. bind runs again on each recomposition with
                    // the current strings.
                    rememberRecipesPage().apply {
                        bind(
                            Localisation.Catalog.searchTitle.localised,
                            { back() },
                            Localisation.Catalog.noRecipeFoundFilter.localised,
                            Localisation.Catalog.tryWithOtherFilter.localised,
                        )
                    }.Content()
                }
                CatalogContent.WORD_SEARCH -> {
                    // The title is the localised prefix, a space, then the query in quotes. For
                    // example, "pasta" gives the prefix followed by "pasta" in quotes.
                    val title =
                        "${Localisation.Catalog.searchPrefix.localised} \"${currentSearchString}\""
                    // The empty-state title adds a space and the raw query to the localised
                    // no-result text, without quotes.
                    rememberRecipesPage().apply {
                        bind(
                            title = title,
                            back = { back() },
                            emptyTitle = Localisation.Catalog.noRecipeFound.localised + " "
                            + currentSearchString,
                            emptySubtitle = Localisation.Catalog.tryAnotherSearch.localised
                        )
                    }.Content()
                }
                CatalogContent.CATEGORY -> {
                    // When no category title has been stored (null), the generic search title is
                    // shown. The subtitle may stay null.
                    rememberRecipesPage().apply {
                        bind(
                            currentPackageTitleState.value ?: Localisation.Catalog.searchTitle.localised,
                            back = { back() },
                            emptyTitle = Localisation.Catalog.noRecipeFoundCategory.localised,
                            emptySubtitle = Localisation.Catalog.tryWithOtherFilterOrPreferences.localised,
                            subtitle = currentSubtitleState.value
                        )
                    }.Content()
                }
                CatalogContent.FAVORITE -> {
                    // The favourites empty state passes an empty subtitle string.
                    rememberRecipesPage().apply {
                        bind(
                            Localisation.Catalog.favoriteTitle.localised,
                            back = { back() },
                            emptyTitle = Localisation.Favorites.noFavorites.localised,
                            emptySubtitle = "",
                        )
                    }.Content()
                }
                else -> {}
            }
        }
        // The footer is aligned inside the outer Box by a TemplateDI-provided alignment and is
        // drawn over the column.
        Box(
            modifier = Modifier
                .align(TemplateDI.catalog.success.floating.footerAlignment)
        ) {
            // When onGoToBasket is null, a click does nothing.
            TemplateDI.catalog.success.floating.view.Content(
                CatalogFloatingParameters(
                    onClickAction = { onGoToBasket?.invoke() },
                )
            )
        }
    }
}

/**
 * One RecipesPage (and view model) per page shown: its Content is open, so its state changes
 * recompose this caller, which must not build a new page each time.
 */
@Composable
private fun rememberRecipesPage(): RecipesPage {
    // The context is read outside remember, but remember has no keys, so the page keeps the first
    // context it was built with.
    val context = LocalContext.current
    return remember { RecipesPage(context) }
}

/**
 * Returns the route that RouteService.previous() yields; CatalogSuccess discards it.
 */
internal fun catalogSuccessBack(routeService: RouteService): Route = routeService.previous()

/**
 * Writing to the state recomposes its readers; here that is the CATEGORY title.
 */
internal fun setCurrentPackageTitle(state: MutableState<String?>, title: String?) { state.value = title }

internal fun setCurrentSubtitle(state: MutableState<String?>, subtitle: String?) { state.value = subtitle }

@Composable
fun FilterAndPreferenceModal(
    isDialogOpen: Boolean,
    content: DialogContent,
    search: (CatalogContent) -> Unit,
    updateSearch: (String) -> Unit,
    close: () -> Unit,
    previous: () -> Unit,
) {
	// This context is captured only when Preferences is first built.
	val context = LocalContext.current
	// Created once, so close and search are the lambdas from the first composition. Applying a
	// filter asks the caller to search in FILTER_SEARCH mode.
	val filter = remember {
		Filter(
			previousNavId = "Catalog",
			onBack = close,
			onApply = { search(CatalogContent.FILTER_SEARCH) },
		)
	}
	val preference = remember {
		// Preferences is bound once, and both going back and validating close the dialog.
		Preferences(context).apply { bind(onBack = close, onValidate = close) }
	}

	// When this is false, nothing is emitted, but the remembered filter and preference objects
	// persist.
	if (isDialogOpen) {
		// Dismissing the dialog from outside calls previous, which pops the route like close does.
		RoutableDialog(
			onDismissAction = previous,
		) {
			// Any other DialogContent value opens an empty dialog.
			when (content) {
				DialogContent.FILTER -> filter.Content()
				DialogContent.SEARCH -> {
					// Typed text goes to updateSearch, and applying triggers a search in
					// WORD_SEARCH mode.
					TemplateDI.catalog.success.search.view.Content(
						parameters = CatalogSuccessSearchParameters(
							onClose = close,
							updateSearch = updateSearch,
							onApply = { search(CatalogContent.WORD_SEARCH) },
						)
					)
				}
				DialogContent.PREFERENCES -> {
					preference.Content()
				}
				else -> {}
			}
		}
	}
}
