package com.pelnelor.kmmMiamCore.component.singletonFilter

import com.pelnelor.core.sdk.di.MiamDI

object FilterViewModelInstance {
    /**
     * Resolved once, on first access to this object; every caller shares it.
     */
    val instance: SingletonFilterViewModel = MiamDI.recipeFilterViewModel
}
