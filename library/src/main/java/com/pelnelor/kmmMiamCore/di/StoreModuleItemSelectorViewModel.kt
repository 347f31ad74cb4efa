/*
 * Supplies ItemSelectorViewModel to Koin by matching its definition shape, a function of scope and
 * parameters.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.di.MiamDI
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreModuleItemSelectorViewModel : Function2<Scope, ParametersHolder, ItemSelectorViewModel> {
    /**
     * Scope and parameters are ignored; the result is whatever MiamDI.itemSelectorViewModel holds
     * when it is resolved.
     */
    override operator fun invoke(it: Scope, userParams: ParametersHolder) = MiamDI.itemSelectorViewModel
}
