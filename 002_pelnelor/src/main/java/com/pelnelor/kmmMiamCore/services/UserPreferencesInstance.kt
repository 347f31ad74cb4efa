package com.pelnelor.kmmMiamCore.services

import com.pelnelor.core.sdk.di.MiamDI

internal object UserPreferencesInstance {
    /**
     * Resolved on first access, so MiamDI must be ready by then.
     */
    val instance: UserPreferences by lazy {
        MiamDI.userPreferences
    }
}
