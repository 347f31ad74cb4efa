/*
 * Shows a like control for one recipe. A view model, obtained from a factory by recipe id,
 * supplies the liked state. That state goes to ManagementResourceState with a success view builder
 * and a loading view builder, both taken from TemplateDI. The factory instance for the id is
 * abolished when the composable leaves composition.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Shape
import com.pelnelor.core.viewModels.recipeLike.LikeButtonViewModel
import com.pelnelor.core.viewModels.recipeLike.LikeButtonViewModelFactory
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.baseComponent.likeButton.success.LikeButtonSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

class LikeButton(
    private val backgroundShape: Shape = CircleShape,
    internal val recipeId: String,
    Content: (@Composable (() -> Unit) -> Unit)? = null
) {

    /**
     * Obtained once per LikeButton object, so every Content call reads and toggles the same
     * instance.
     */
    internal val likeButtonViewModel: LikeButtonViewModel =
        LikeButtonViewModelFactory().instantiate(recipeId)

    @Composable
    fun Content() {
        // The Unit key never changes, so onDispose runs only once, when this composable leaves
        // composition.
        DisposableEffect(Unit) {
            onDispose {
                LikeButtonViewModelFactory().abolishInstance(
                    recipeId
                )
            }
        }
        val state by likeButtonViewModel.uiState.collectAsState()
        ManagementResourceState(
            state.isLiked,
            { isLiked: Boolean? ->
                requireNotNull(isLiked)
                // The isLiked value is required to be non-null here, and a tap calls toggleLike on
                // the same view model whose uiState is collected above.
                TemplateDI.likeButton.success.view.Content(
                    LikeButtonSuccessParameters(
                        isLiked = isLiked,
                        likeAction = {
                            likeButtonViewModel.toggleLike()
                        }
                    )
                )
            },
            {
                TemplateDI.likeButton.loading.view.Content()
            },
            null
        )
    }
}
