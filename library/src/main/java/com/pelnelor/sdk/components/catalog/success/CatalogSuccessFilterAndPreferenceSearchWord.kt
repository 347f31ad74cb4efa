/*
 * Binds the search lambda to CatalogContent.WORD_SEARCH, so invoking it always searches with that
 * one fixed value.
 */
package com.pelnelor.sdk.components.catalog.success

import com.pelnelor.core.viewModels.catalog.CatalogContent

private class CatalogSuccessFilterAndPreferenceSearchWord(
    val search: (CatalogContent) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        search(CatalogContent.WORD_SEARCH)
    }
}
