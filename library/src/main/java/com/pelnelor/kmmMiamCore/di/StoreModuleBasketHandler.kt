/*
 * Supplies BasketHandler to Koin by its definition shape, a function of scope and parameters.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.kmmMiamCore.handler.Basket.BasketHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleBasketHandler : Function2<Scope, ParametersHolder, BasketHandler> {
    /**
     * Scope and parameters are ignored; the result is whatever MiamDI.basketHandler holds when
     * resolved.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.basketHandler
}
