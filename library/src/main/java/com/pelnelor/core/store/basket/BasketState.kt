/*
 * Snapshot of the basket store: an optional basket plus a loading flag.
 */
package com.pelnelor.core.store.basket

import com.pelnelor.core.base.mvi.State
import com.pelnelor.core.model.Basket

data class BasketState(
    val basket: Basket?,
    var isLoading: Boolean = false
) : State {

    /**
     * Zero when the basket, its attributes or its recipe list is null.
     */
    val recipeCount: Int
        get() = basket?.attributes?.recipesInfos?.size ?: 0
}
