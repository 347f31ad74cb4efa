/*
 * Supplies UserStore to Koin by its definition shape, a function of scope and parameters.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.UserStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleUserStore : Function2<Scope, ParametersHolder, UserStore> {
    /**
     * Scope and parameters are ignored; the result is whatever MiamDI.userStore holds.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.userStore
}
