/*
 * Bundles the option lists, change callbacks, dialog actions and result count that a success
 * view's Content receives.
 */
package com.pelnelor.sdk.components.baseComponent.filter.success

import com.pelnelor.core.model.CatalogFilterOptions

/**
 * Its properties are read-only, so showing updated options or a new count needs a new instance.
 */
data class FilterSuccessParameters(
    val difficulties: List<CatalogFilterOptions>,
    val costs: List<CatalogFilterOptions>,
    val times: List<CatalogFilterOptions>,
    val onCostFilterChanged: (CatalogFilterOptions) -> Unit,
    val onTimeFilterChanged: (CatalogFilterOptions) -> Unit,
    val onDifficultyChanged: (CatalogFilterOptions) -> Unit,
    val clearFilter: () -> Unit,
    val closeDialog: () -> Unit,
    val applyAndGo: () -> Unit,
    val numberOfResult: Int,
)
