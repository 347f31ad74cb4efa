/*
 * Zero-argument provider that reads the preferences view model from MiamDI's preferencesViewModel
 * property on every invocation.
 */
package com.pelnelor.sdk.components.preferences

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.viewModels.preferences.SingletonPreferencesViewModel

internal object PreferencesViewModelProvider : () -> SingletonPreferencesViewModel {
    override fun invoke(): SingletonPreferencesViewModel =
        MiamDI.preferencesViewModel
}
