package com.pelnelor.core.viewModels.preferences

import com.pelnelor.core.di.MiamDI

object PreferencesViewModelInstance {
    /** Resolved on first use, so MiamDI must be set up by then. */
    val instance: SingletonPreferencesViewModel by lazy { MiamDI.preferencesViewModel }
}
