/*
 * Subclasses supply a RecipeViewModel and three composables, and Content connects them: it sends a
 * fetch event for the id, collects the view model's state, and ManagementResourceState chooses the
 * success, loading or empty view from recipeState.
 */
package com.pelnelor.sdk.components.baseComponent.recipeCard

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState

/** A recipe card view: fetches the recipe idRecipe names and shows the subclass's view of its state. */
abstract class BaseRecipeCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    abstract val vmRecipe: RecipeViewModel
    /**
     * A plain property, not Compose state: set it before the view is composed, because a later
     * change is seen only when Content recomposes for another reason.
     */
    var idRecipe: String? = null

    @Composable
    abstract fun SuccessView(recipe: Recipe)

    @Composable
    abstract fun LoadingView()

    @Composable
    abstract fun EmptyView()

    @Composable
    override fun Content() {
        // A null id sends no event; the effect restarts only when idRecipe differs at a
        // recomposition.
        LaunchedEffect(idRecipe) { idRecipe?.let { vmRecipe.setEvent(RecipeContract.Event.FetchRecipeFromId(it)) } }
        val state by vmRecipe.uiState.collectAsState()
        ManagementResourceState(state.recipeState, successView = { SuccessView(it) }, loadingView = { LoadingView() }, emptyView = { EmptyView() })
    }
}
