/*
 * Reuses the catalog filter UI for replacing a meal-planner recipe, swapping in a different filter
 * view model.
 */
package com.pelnelor.sdk.components.mealPlanner.replaceRecipePage

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.viewModels.filter.FilterViewModel as SingletonFilterViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.CatalogFilter

class MealPlannerReplaceRecipePageFilter(closeDialog: () -> Unit, goToFilterResult: () -> Unit):
    CatalogFilter(closeDialog, goToFilterResult) {
    /**
     * The inherited CatalogFilter reads and writes this view model, which comes from MiamDI.
     */
    override val filterVM: SingletonFilterViewModel = MiamDI.mealPlannerRecipeFilterViewModel
}
