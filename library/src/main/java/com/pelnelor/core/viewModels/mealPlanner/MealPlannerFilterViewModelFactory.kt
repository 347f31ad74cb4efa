/*
 * Creates or reuses meal-planner filter view models in the shared map. A known key has its
 * instantiation count raised, and a new key gets a fresh container.
 */
package com.pelnelor.core.viewModels.mealPlanner

import com.pelnelor.core.viewModels.factory.FactoryViewModel
import com.pelnelor.core.viewModels.filter.FilterViewModel
import com.pelnelor.core.viewModels.filter.FilterViewModelFactory

class MealPlannerFilterViewModelFactory : FilterViewModelFactory() {
    override fun instantiate(key: String): FilterViewModel {

        if (filterViewModels.keys.contains(key)) {
            filterViewModels.filter {
                it.key == key
            }.mapNotNull { it.value.instantiation++ }
        } else {
            filterViewModels[key] = FactoryViewModel.ViewModelContainer(viewModel = MealPlannerFilterViewModel())
        }
        // The fallback instance is not stored in the map, so the reference count does not track
        // it.
        return filterViewModels[key]?.viewModel ?: MealPlannerFilterViewModel()
    }
}
