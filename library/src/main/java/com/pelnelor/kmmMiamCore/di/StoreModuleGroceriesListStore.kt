/*
 * Supplies GroceriesListStore to Koin by its definition shape, a function of scope and parameters.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleGroceriesListStore : Function2<Scope, ParametersHolder, GroceriesListStore> {
    /**
     * Scope and parameters are ignored; the result is whatever MiamDI.groceriesListStore holds
     * when resolved.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.groceriesListStore
}
