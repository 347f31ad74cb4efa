/*
 * Supplies LikeStore to Koin by its definition shape, a function of scope and parameters.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.LikeStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleLikeStore : Function2<Scope, ParametersHolder, LikeStore> {
    /**
     * Scope and parameters are ignored; the result is whatever MiamDI.likeStore holds.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.likeStore
}
