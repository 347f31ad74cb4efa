/*
 * Groups the category list and catalog content with the callbacks for filtering, searching,
 * preferences and navigation into one value.
 */
package com.pelnelor.sdk.components.catalog.success

import com.pelnelor.core.model.Package
import com.pelnelor.core.viewModels.catalog.CatalogContent

/**
 * The meal planner callback and the three cat fields default to null, so callers may omit them.
 */
data class CatalogSuccessParameters(
    val categories: List<Package>,
    val content: CatalogContent,
    val openFilter: () -> Unit,
    val openSearch: () -> Unit,
    val openPreferences: () -> Unit,
    val getActiveFilterCount: () -> Int,
    val onPrevious: () -> Unit,
    val onGoToFavorite: () -> Unit,
    val onGoToCategoryPage: (String, String, String) -> Unit,
    val search: (CatalogContent) -> Unit,
    val onGoToMealPlanner: (() -> Unit)? = null,
    val catId: String? = null,
    val catTitle: String? = null,
    val catSubtitle: String? = null,
)
