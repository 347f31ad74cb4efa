/*
 * Immutable state wrapping an optional groceries list.
 */
package com.pelnelor.kmmMiamCore.base.mvi

import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList
import com.pelnelor.core.base.mvi.State

data class GroceriesListState(
    val groceriesList: GroceriesList?
) : State {
    /**
     * Zero when the list, its attributes or its recipe infos are null.
     */
    val recipeCount : Int get() = groceriesList?.attributes?.recipesInfos?.size ?: 0
}
