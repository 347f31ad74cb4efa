/*
 * Shows the catalog's categories in a full-size box. When the list has items, a lazy column shows
 * an optional meal-planner call-to-action row and then one category view per package, each view
 * resolved through TemplateDI. When the list is empty, it shows an empty page with a localised
 * no-result title. A category click is passed on to goToCategoryPage as its id, title and
 * subtitle.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.Package
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategoryParameters
import com.pelnelor.sdk.components.mealPlanner.callToAction.success.MealPlannerCallToActionSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

@Composable
internal fun CatalogCategoriesPage(
    categories: List<Package>,
    goToCategoryPage: (String, String, String?) -> Unit,
    goToMealPlanner: (() -> Unit)? = null,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize(),
    ) {
        // With no categories, the catalog's own empty view is used if TemplateDI provides one;
        // otherwise the default empty view is used.
        if (categories.isNotEmpty()) {
            LazyColumn {

                // The call-to-action row is added only when a meal-planner callback is given, and
                // it comes before all categories.
                if (goToMealPlanner != null) {
                    item {
                        Row(
                            modifier = Modifier
                                .padding(vertical = 8.dp, horizontal = 0.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The click lambda is remembered with goToMealPlanner as its key, so a
                            // new lambda is made only when that callback changes.
                            TemplateDI.mealPlannerCallToAction.success.view.Content(
                                MealPlannerCallToActionSuccessParameters(
                                    onclick = remember(goToMealPlanner) { { goToMealPlanner() } }
                                )
                            )
                        }
                    }
                }

                // Wrapping each category in key(category.id) ties its composition state to the id
                // rather than to its position in the list.
                items(categories) { category ->
                    key(category.id) {
                        // recipesId becomes an empty list when relationships, recipes or data is
                        // null.
                        TemplateDI.catalog.success.categories.category.view.Content(
                            CatalogCategoriesPageCategoryParameters(
                                category = category,
                                recipesId = category.relationships?.recipes?.data?.map { it.id } ?: emptyList(),
                                goToCategoryPage = remember(goToCategoryPage) {
                                    {
                                        // The lambda reads the package it is given, not the outer
                                        // category. If attributes is null, the call becomes
                                        // goToCategoryPage(id, "", null).
                                        val packageObj = it.attributes
                                        goToCategoryPage(it.id, packageObj?.title ?: "", packageObj?.settings?.subtitle)
                                    }
                                }
                            )
                        )
                    }
                }
            }
        } else {
            (TemplateDI.catalog.empty?.view ?: TemplateDI.defaultViews.empty.view).Content(EmptyPageParameters(title = Localisation.Catalog.preferencesNoResult.localised))
        }
    }
}
