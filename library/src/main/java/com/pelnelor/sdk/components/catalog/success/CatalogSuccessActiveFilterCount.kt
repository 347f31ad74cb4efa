/*
 * Wraps an Int lambda as a Function0, re-reading it on every call.
 */
package com.pelnelor.sdk.components.catalog.success

private class CatalogSuccessActiveFilterCount(
    val getActiveFilterCount: () -> Int
) : Function0<Int> {
    override operator fun invoke(): Int {
        return getActiveFilterCount()
    }
}
