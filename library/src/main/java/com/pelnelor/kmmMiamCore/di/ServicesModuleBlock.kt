/*
 * Registers five services and view models on the given Koin module, each through a no-argument
 * constructor, so the object can be passed wherever a module-building lambda is expected.
 */
package com.pelnelor.kmmMiamCore.di

import com.pelnelor.core.viewModels.preferences.SingletonPreferencesViewModel
import com.pelnelor.kmmMiamCore.component.singletonFilter.SingletonFilterViewModel
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.services.RouteService
import com.pelnelor.core.services.UserPreferences
import org.koin.core.module.Module

internal object ServicesModuleBlock : Function1<Module, Unit> {
    override operator fun invoke(it: Module) {
      // Koin builds each single lazily on first resolution and then reuses that one instance.
      it.single<Analytics> { Analytics() }
      it.single<RouteService> { RouteService() }
      it.single<UserPreferences> { UserPreferences() }
      it.single<SingletonPreferencesViewModel> { SingletonPreferencesViewModel() }
      it.single<SingletonFilterViewModel> { SingletonFilterViewModel() }
    }
}
