/*
 * Hosts a recipe detail screen as an Android View that wraps Compose, and exposes the same UI as a
 * composable. bind must run first: it builds the view model from the callbacks and stores the id
 * that Content passes to View. View sends the id to the view model, registers listeners, and
 * disposes the view model when it leaves composition. It hands the collected recipe state to
 * ManagementResourceState along with a success screen and recipeDetailLoading.
 */
package com.pelnelor.sdk.components.recipeDetail

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView

import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailContract
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.recipeDetail.success.RecipeDetailSuccess

class RecipeDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Only bind sets these three fields, so bind must run before the view is composed, or Content
     * throws when it reads an uninitialized property.
     */
    private lateinit var viewModel: DynamicRecipeDetailViewModel
    private lateinit var recipeId: String
    private lateinit var goToSponsor: (String) -> Unit

    fun bind(
        recipeId: String,
        back: () -> Unit,
        changeProduct: (String) -> Unit,
        goToSponsor: (String) -> Unit
    ) {
        viewModel = DynamicRecipeDetailViewModel(back, changeProduct)
        this.recipeId = recipeId
        this.goToSponsor = goToSponsor
    }

    @Composable
    override fun Content() {
        View(viewModel, recipeId, goToSponsor)
    }

    companion object {
        @Composable
        fun View(
            viewModel: DynamicRecipeDetailViewModel,
            recipeId: String,
            goToSponsor: (String) -> Unit,
            cookOnlyMode: Boolean = false
        ) {
            val state by viewModel.uiState.collectAsState()
            // This effect is keyed on recipeId, so a new id sends the event again; the Unit-keyed
            // effects below run once each time View enters composition.
            LaunchedEffect(recipeId) {
                viewModel.setEvent(DynamicRecipeDetailContract.Event.SetRecipeId(recipeId))
            }

            LaunchedEffect(Unit) { viewModel.registerListeners() }
            DisposableEffect(Unit) { onDispose { viewModel.dispose() } }

            ManagementResourceState(
                state.recipe,
                {
                    RecipeDetailSuccess(
                        recipe = requireNotNull(it),
                        viewModel = viewModel,
                        isLikeEnabled = state.likeIsEnable,
                        cookOnlyMode = cookOnlyMode,
                        goToSponsor = { it?.let(goToSponsor) }
                    )
                },
                recipeDetailLoading
            )
        }
    }
}
