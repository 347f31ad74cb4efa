package com.pelnelor.core.viewModels.recipeLike

import com.pelnelor.core.viewModels.factory.FactoryViewModel

class LikeButtonViewModelFactory : FactoryViewModel<LikeButtonViewModel>() {
    override fun instantiate(key: String): LikeButtonViewModel {

        // One shared view model per key; repeat requests only raise its instantiation count.
        if (likeButtonViewModels.keys.contains(key)) {
            likeButtonViewModels.filter { it.key == key }.map { it.value.instantiation++ }
        } else {
            likeButtonViewModels[key] = ViewModelContainer(viewModel = LikeButtonViewModel().apply {
                recipe = key
            })
        }

        return likeButtonViewModels[key]?.viewModel?.let {
            it
        } ?: LikeButtonViewModel()
    }

    override fun abolishInstance(key: String) {
        val viewModelToRemove = likeButtonViewModels[key] ?: return
        // Unknown keys are ignored; the view model is disposed and removed once the count reaches
        // zero.
        viewModelToRemove.instantiation--

        if (viewModelToRemove.instantiation == 0) {
            viewModelToRemove.viewModel.dispose()
            likeButtonViewModels.remove(key)
        }
    }

    companion object {
        /**
         * Lives in the companion, so all factories share these entries.
         */
        private val likeButtonViewModels by lazy { mutableMapOf<String, ViewModelContainer<LikeButtonViewModel>>() }
    }
}
