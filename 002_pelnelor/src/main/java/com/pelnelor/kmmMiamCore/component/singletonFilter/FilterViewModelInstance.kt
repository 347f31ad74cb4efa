package com.pelnelor.kmmMiamCore.component.singletonFilter

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.viewModels.filter.FilterViewModel as SingletonFilterViewModel

object FilterViewModelInstance {
    /**
     * Resolved once, on first access to this object; every caller shares it.
     */
    val instance: SingletonFilterViewModel = MiamDI.recipeFilterViewModel
}
