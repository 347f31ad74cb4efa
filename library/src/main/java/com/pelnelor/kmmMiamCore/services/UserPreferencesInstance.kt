/*
 * Fetches MiamDI's UserPreferences on the first access to instance and returns that same object
 * afterwards.
 */
package com.pelnelor.kmmMiamCore.services

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.services.UserPreferences

internal object UserPreferencesInstance {
    val instance: UserPreferences by lazy {
        MiamDI.userPreferences
    }
}
