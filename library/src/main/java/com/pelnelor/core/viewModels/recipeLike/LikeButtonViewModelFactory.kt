/*
 * Keeps one shared LikeButtonViewModel per recipe id with a count of its holders; instantiate
 * reuses or creates one and bumps the count, while abolishInstance lowers it and disposes and
 * removes the model at zero, so each instantiate call needs a matching abolishInstance.
 */
package com.pelnelor.core.viewModels.recipeLike

import com.pelnelor.core.viewModels.factory.FactoryViewModel

class LikeButtonViewModelFactory : FactoryViewModel<LikeButtonViewModel>() {
    override fun instantiate(recipeId: String): LikeButtonViewModel {

        if (likeButtonViewModels.keys.contains(recipeId)) {
            // An existing entry is reused and its holder count is raised by one instead of
            // building another view model.
            likeButtonViewModels.filter { it.key == recipeId }.map { it.value.instantiation++ }
        } else {
            likeButtonViewModels[recipeId] = ViewModelContainer(viewModel = LikeButtonViewModel().apply {
                recipe = recipeId
            })
        }

        return likeButtonViewModels[recipeId]?.viewModel?.let {
            it
        } ?: LikeButtonViewModel()
    }

    override fun abolishInstance(recipeId: String) {
        // Unknown ids are ignored, so the count is never lowered for absent entries.
        val viewModelToRemove = likeButtonViewModels[recipeId] ?: return
        viewModelToRemove.instantiation--

        if (viewModelToRemove.instantiation == 0) {
            viewModelToRemove.viewModel.dispose()
            likeButtonViewModels.remove(recipeId)
        }
    }

    companion object {
        /**
         * In the companion, so every factory instance sees the same map.
         */
        private val likeButtonViewModels by lazy { mutableMapOf<String, ViewModelContainer<LikeButtonViewModel>>() }
    }
}
