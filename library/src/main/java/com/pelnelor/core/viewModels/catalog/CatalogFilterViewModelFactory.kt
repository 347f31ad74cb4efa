/*
 * Caches one CatalogFilterViewModel per key inside a FactoryViewModel.ViewModelContainer, creating
 * it on first request. Later requests for the same key raise its instantiation count and return
 * the cached instance.
 */
package com.pelnelor.core.viewModels.catalog

import com.pelnelor.core.viewModels.factory.FactoryViewModel
import com.pelnelor.core.viewModels.filter.FilterViewModel
import com.pelnelor.core.viewModels.filter.FilterViewModelFactory

class CatalogFilterViewModelFactory : FilterViewModelFactory() {

    override fun instantiate(key: String): FilterViewModel {

        if (filterViewModels.keys.contains(key)) {
            // Existing view model: count one more instantiation
            filterViewModels.entries.filter { it.key == key }
                .mapNotNull {
                    (it.value as FactoryViewModel.ViewModelContainer<*>).instantiation++
                }
        } else {
            filterViewModels[key] = FactoryViewModel.ViewModelContainer(viewModel = CatalogFilterViewModel())
        }
        val filterViewModel = filterViewModels[key]?.viewModel
        // Falls back to a new, uncached CatalogFilterViewModel when the stored container holds no
        // FilterViewModel.
        return filterViewModel as FilterViewModel? ?: CatalogFilterViewModel()
    }
}
