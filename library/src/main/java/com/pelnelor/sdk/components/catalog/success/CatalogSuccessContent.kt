/*
 * Captures every argument of one CatalogSuccess call, including the three Composer bookkeeping
 * ints, so that call can be repeated as a function of a Composer and an Int. A caller builds it
 * once with the values in use. Each later invocation supplies a Composer and forwards all captured
 * values, changing only `$changed`.
 */
package com.pelnelor.sdk.components.catalog.success

import androidx.compose.runtime.Composer

import com.pelnelor.core.model.Package
import com.pelnelor.core.viewModels.catalog.CatalogContent
import com.pelnelor.core.viewModels.catalog.DialogContent

// Re-runs CatalogSuccess with the same arguments when its scope recomposes.
private class CatalogSuccessContent(
    val categories: List<Package>,
    val content: CatalogContent,
    val isDialogOpen: Boolean,
    val dialogContent: DialogContent,
    val currentSearchString: String,
    val openFilter: () -> Unit,
    val openSearch: () -> Unit,
    val openPreferences: () -> Unit,
    val getActiveFilterCount: () -> Int,
    val onGoToFavorite: () -> Unit,
    val onGoToCategoryPage: (String, String, String?) -> Unit,
    val search: (CatalogContent) -> Unit,
    val updateSearch: (String) -> Unit,
    val onGoToMealPlanner: () -> Unit,
    val onGoToBasket: (() -> Unit)?,
    val `$changed`: Int,
    val `$changed1`: Int,
    val `$default`: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Takes a nullable Composer and hands it straight to CatalogSuccess as `$composer`; what a
     * null does is left to CatalogSuccess.
     */
    override operator fun invoke(
        `$composer`: Composer?,
        `$force`: Int
    ) {
        // Each call sets the lowest bit of the stored `$changed` with or(1), so a stored 4 arrives
        // as 5 and a stored 5 stays 5, while `$changed1` and `$default` pass through as stored.
        CatalogSuccess(
            categories = categories,
            content = content,
            isDialogOpen = isDialogOpen,
            dialogContent = dialogContent,
            currentSearchString = currentSearchString,
            openFilter = openFilter,
            openSearch = openSearch,
            openPreferences = openPreferences,
            getActiveFilterCount = getActiveFilterCount,
            onGoToFavorite = onGoToFavorite,
            onGoToCategoryPage = onGoToCategoryPage,
            search = search,
            updateSearch = updateSearch,
            onGoToMealPlanner = onGoToMealPlanner,
            onGoToBasket = onGoToBasket,
            `$composer` = `$composer`,
            `$changed` = `$changed`.or(1),
            `$changed1` = `$changed1`,
            `$default` = `$default`
        )
    }
}
