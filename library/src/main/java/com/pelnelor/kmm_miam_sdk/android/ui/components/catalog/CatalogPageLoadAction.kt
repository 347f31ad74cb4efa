/*
 * Callback that asks the page's recipePageVM to load its content by sending it a LoadPage event.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import com.pelnelor.kmmMiamCore.component.recipeListPage.RecipeListPageContract

class CatalogPageLoadAction(private val page: CatalogPage) : Function0<Unit> {
    override fun invoke() {
        page.recipePageVM.setEvent(RecipeListPageContract.Event.LoadPage)
    }
}
