/*
 * Groups catalog content with toolbar action callbacks; the active-filter count is passed as a
 * function, so it yields a value on each call.
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

import com.pelnelor.core.viewModels.catalog.CatalogContent

data class CatalogSuccessToolbarParameters(
	val content: CatalogContent,
	val openFilter: () -> Unit,
	val openSearch: () -> Unit,
	val goToFavorite: () -> Unit,
	val openPreferences: () -> Unit,
	val getActiveFilterCount: () -> Int,
	val goToBack: () -> Unit,
)
