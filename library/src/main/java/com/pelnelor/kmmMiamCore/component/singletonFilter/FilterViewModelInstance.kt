package com.pelnelor.kmmMiamCore.component.singletonFilter

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.viewModels.filter.FilterViewModel as SingletonFilterViewModel

object FilterViewModelInstance {
    /**
     * The catalog's filter view model; every caller shares it.
     */
    fun getInstance(): SingletonFilterViewModel = MiamDI.recipeFilterViewModel
}
