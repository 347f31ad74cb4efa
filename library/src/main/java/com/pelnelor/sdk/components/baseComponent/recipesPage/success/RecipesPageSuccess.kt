/*
 * Renders the recipes page's success state as a lazy vertical grid with three parts: a full-width
 * title row, one cell per recipe, and a full-width fetch-indicator row at the end. Grid layout
 * values and the title and loader views all come from TemplateDI.recipesPage.success, so their
 * look is set there. Recipe cells are keyed by recipe.id, so ids must be unique in the list, since
 * lazy grids reject duplicate keys.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.core.model.Recipe
import com.pelnelor.sdk.components.baseComponent.lazyListLoader.LazyListLoaderParameters
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.title.RecipesPageSuccessTitleParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * RecipesPageSuccess
 *
 * Success state for recipes page
 *
 * @param title title content
 * @param subtitle subtitle content (optional)
 * @param recipes recipes to display
 * @param isFetching boolean to indicate if content is loading
 * @param loadPage callback to load page
 */
@Composable
fun RecipesPageSuccess(
    title: String,
    subtitle: String? = null,
    recipes: List<Recipe>,
    isFetching: Boolean,
    loadPage: () -> Unit,
) {
    // The same numberOfColumns sets the grid and the header and footer spans, so those rows
    // stretch across every column; with 2 columns the title takes both cells and recipes fill two
    // per row beneath it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(TemplateDI.recipesPage.success.numberOfColumns),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(TemplateDI.recipesPage.success.listPadding.dp),
        verticalArrangement = Arrangement.spacedBy(TemplateDI.recipesPage.success.verticalSpacing.dp),
        horizontalArrangement = Arrangement.spacedBy(TemplateDI.recipesPage.success.horizontalSpacing.dp),
    ) {

        // Title
        item(span = { GridItemSpan(TemplateDI.recipesPage.success.numberOfColumns) }) {
            // The injected title view gets both strings, and subtitle may be null.
            TemplateDI.recipesPage.success.title.view.Content(
                RecipesPageSuccessTitleParameters(title, subtitle)
            )
        }

        // Recipes' list
        itemsIndexed(
            recipes,
            key = { _, recipe -> recipe.id }
        ) { index, _ ->
            RecipesPageSuccessItem(recipes, recipes, loadPage, index)
        }

        // Fetch indicator
        item(span = { GridItemSpan(TemplateDI.recipesPage.success.numberOfColumns) }) {
            // This row is always added as the last item; the injected loader view gets isFetching
            // and decides whether anything shows.
            TemplateDI.recipesPage.success.lazyFetchLoader.view.Content(
                LazyListLoaderParameters(
                    isFetching
                )
            )
        }

    }
}
