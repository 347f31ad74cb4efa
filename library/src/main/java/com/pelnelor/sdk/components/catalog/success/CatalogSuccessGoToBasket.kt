/*
 * Calls onGoToBasket if it is present; with a null callback, invoking it does nothing.
 */
package com.pelnelor.sdk.components.catalog.success

private class CatalogSuccessGoToBasket(
    val onGoToBasket: (() -> Unit)?
) : Function0<Unit> {
    override operator fun invoke() {
        onGoToBasket?.invoke()
    }
}
