/*
 * Keeps a reference-counted cache of filter view models in one companion map keyed by string,
 * shared by every subclass; abolishInstance lowers a key's count.
 */
package com.pelnelor.core.viewModels.filter

import com.pelnelor.core.viewModels.factory.FactoryViewModel

abstract class FilterViewModelFactory : FactoryViewModel<FilterViewModel>() {

    override fun abolishInstance(key: String) {
        // An unknown key gives null, so the call does nothing.
        val viewModelToRemove: FactoryViewModel.ViewModelContainer<FilterViewModel>? = filterViewModels[key]
        viewModelToRemove?.apply {
            this.instantiation--
            if (instantiation == 0) {
                viewModel.dispose()
                filterViewModels.remove(key)
            }
        }
    }

    companion object {
        @JvmStatic
        val filterViewModels by lazy {
            mutableMapOf<String, FactoryViewModel.ViewModelContainer<FilterViewModel>>()
        }
    }
}
