/*
 * Feeds Koin whatever BasketStore MiamDI holds at the moment of resolution.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.basket.BasketStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition type Scope.(ParametersHolder) -> T, so this object can stand in for a
 * definition lambda.
 */
internal object StoreModuleBasketStore : Function2<Scope, ParametersHolder, BasketStore> {
    /**
     * Both arguments are ignored; MiamDI.basketStore supplies the result.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.basketStore
}
