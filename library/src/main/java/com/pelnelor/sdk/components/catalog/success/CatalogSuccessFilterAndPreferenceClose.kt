/*
 * Adapts a close lambda into a Function0 that just calls it.
 */
package com.pelnelor.sdk.components.catalog.success

private class CatalogSuccessFilterAndPreferenceClose(
    val close: () -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        close()
    }
}
