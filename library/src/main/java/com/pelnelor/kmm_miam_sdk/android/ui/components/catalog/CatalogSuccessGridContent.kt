/*
 * Turns a loaded recipe list into lazy grid content, handed to the grid as a function over
 * LazyGridScope. The page supplies the header, the footer loader and the grid state that recipe
 * cards share, while loadPage drives pagination.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard.RecipeView
import com.pelnelor.sdk.components.baseComponent.lifeCycle.LazyGridVisibilityInfo

/**
 * Builds a loaded catalog grid: a full-width header, one cell per recipe, then a full-width footer
 * loader.
 */
class CatalogSuccessGridContent(
    private val recipes: List<Recipe>,
    private val columns: Int,
    private val page: CatalogPage,
    private val title: String,
    private val subtitle: String,
    private val context: Context,
    private val loadPage: () -> Unit,
    private val isFetching: Boolean
) : (LazyGridScope) -> Unit {

    override fun invoke(gridScope: LazyGridScope) {
        // Spanning all columns gives the header a row of its own; with columns = 2 it fills both
        // cells.
        gridScope.item(span = { GridItemSpan(columns) }) { page.HeaderTitle(title = title, subtitle = subtitle) }
        gridScope.items(
            count = recipes.size,
            key = { index -> recipes[index].id }
        ) {
            // Each recipe cell builds its own view, sharing the page's grid state for visibility
            // tracking.
            val recipeView = RecipeView(context, LazyGridVisibilityInfo(page.lazyGridState))
            recipeView.bind(recipe = recipes[it])
            recipeView.isNotInShelf()
            recipeView.Content()
            // Reaching the last recipe requests the next page
            if (it == recipes.lastIndex)
                loadPage()
        }
        gridScope.item(span = { GridItemSpan(columns) }) {
            // The loader reflects isFetching as it was when this content was built.
            page.FooterLoader(isFetching)
        }
    }

}
