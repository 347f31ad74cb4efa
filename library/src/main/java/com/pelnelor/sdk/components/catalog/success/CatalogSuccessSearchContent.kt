/*
 * Passes whichever CatalogContent it receives to search, unlike the wrapper that always fixes
 * WORD_SEARCH.
 */
package com.pelnelor.sdk.components.catalog.success

import com.pelnelor.core.viewModels.catalog.CatalogContent

private class CatalogSuccessSearchContent(
    val search: (CatalogContent) -> Unit
) : Function1<CatalogContent, Unit> {
    override operator fun invoke(it: CatalogContent) {
        search(it)
    }
}
