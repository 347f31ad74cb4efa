/*
 * Forwards each String it receives to updateSearch unchanged, acting as a Function1 wrapper.
 */
package com.pelnelor.sdk.components.catalog.success

private class CatalogSuccessFilterAndPreferenceUpdateSearch(
    val updateSearch: (String) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        updateSearch(it)
    }
}
