/*
 * Supplies ContextHandler to Koin by its definition shape, a function of scope and parameters.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.kmmMiamCore.handler.ContextHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleContextHandler : Function2<Scope, ParametersHolder, ContextHandler> {
    /**
     * Scope and parameters are ignored; the result is whatever MiamDI.contextHandler holds when
     * resolved.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.contextHandler
}
