/*
 * Feeds Koin the PointOfSaleStore held by MiamDI at resolution time, instead of building a new
 * one.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.PointOfSaleStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fits Koin's definition type Scope.(ParametersHolder) -> T, so it can be passed where a
 * definition lambda is expected.
 */
internal object StoreModulePointOfSaleStore : Function2<Scope, ParametersHolder, PointOfSaleStore> {
    /**
     * Resolving PointOfSaleStore reads MiamDI.pointOfSaleStore; passed parameters have no effect.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.pointOfSaleStore
}
