/*
 * Supplies ToasterHandler to Koin by its definition shape, a function of scope and parameters.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.kmmMiamCore.handler.ToasterHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleToasterHandler : Function2<Scope, ParametersHolder, ToasterHandler> {
    /**
     * Scope and parameters are ignored; the result is whatever MiamDI.toasterHandler holds when
     * resolved.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.toasterHandler
}
