/*
 * Resolves the shared UserPreferences from MiamDI lazily, once, on first access.
 */
package com.pelnelor.core.services

import com.pelnelor.core.di.MiamDI

object UserPreferencesInstance {
    val instance: UserPreferences by lazy { MiamDI.userPreferences }
}
