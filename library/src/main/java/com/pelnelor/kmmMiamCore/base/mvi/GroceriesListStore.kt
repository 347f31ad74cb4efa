/*
 * Store contract for groceries list state, actions and effects, with the current list readable and
 * replaceable through a suspending setter.
 */
package com.pelnelor.kmmMiamCore.base.mvi

import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList

interface GroceriesListStore : Store<GroceriesListState, GroceriesListAction, GroceriesListEffect> {
    val groceriesList: GroceriesList?

    suspend fun setGroceriesList(groceriesList: GroceriesList)
}
