package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.mvi.LikeStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleLikeStore : Function2<Scope, ParametersHolder, LikeStore> {
    /**
     * Scope and parameters go unused; LikeStore is read from MiamDI.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.likeStore
}
