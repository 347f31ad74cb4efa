package com.pelnelor.sdk.components.recipeCard

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView

import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.SuggestionsCriteria
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.recipeCard.success.RecipeCardSuccessParams
import com.pelnelor.sdk.di.TemplateDI

import kotlinx.coroutines.delay

class RecipeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var vmRecipe: RecipeViewModel = RecipeViewModel()

    /**
     * Becomes hasBottomPadding on the success view.
     */
    internal var isInShelve = true

    /**
     * Bind this RecipeCard to the recipe it has to display.
     *
     * @param goToDetail The method to call when this RecipeCard needs to navigate to the recipe detail itself. This method will take as a parameter the recipe ID.
     *
     * Only one of the three parameters [recipeId], [criteria] or [recipe] should be different than `null`. If more than one parameter is non `null`, it will use them according to the priority
     * [recipeId] > [criteria] > [recipe].
     *
     * @param recipeId An optional [String] specifying the recipe ID to display.
     *
     * @param criteria An optional [SuggestionsCriteria] allowing to fetch a recipe corresponding to the given criteria instead of fetching a given ID.
     *
     * @param recipe An optional [Recipe] whose ID is used to fetch the recipe to display.
     */
    fun bind(
        goToDetail: (String) -> Unit,
        recipeId: String? = null,
        criteria: SuggestionsCriteria? = null,
        recipe: Recipe? = null
    ) {
        vmRecipe.goToDetail = goToDetail
        // Priority is recipeId, then criteria, then recipe. If all three are null, no fetch event
        // is sent and the card stays in its current state.
        when {
            recipeId != null -> vmRecipe.setEvent(RecipeContract.Event.FetchRecipeFromId(recipeId))
            criteria != null -> vmRecipe.setEvent(RecipeContract.Event.FetchRecipeFromCriteria(criteria))
            // Only the id is taken, so the recipe is fetched again rather than shown as passed.
            recipe != null -> vmRecipe.setEvent(RecipeContract.Event.FetchRecipeFromId(recipe.id))
        }
        vmRecipe.registerListeners()
    }

    @Composable
    override fun Content() {
        View(vmRecipe, isInShelve)
    }

    companion object {
        @Composable
        fun View(vmRecipe: RecipeViewModel, isInShelve: Boolean) {
            // Keyed by a constant, so it survives recomposition. It guarantees at most one
            // impression per composition, whether the timer or the dispose sets it first.
            var timerCompleted by remember("recipeCardAnalytics") { mutableStateOf(false) }

            // Leaving composition, or a new view model taking its place, disposes the view model,
            // so a detached card stops reacting until it is composed again.
            DisposableEffect(vmRecipe) {
                onDispose {
                    vmRecipe.dispose()
                    // If the card leaves before the second has passed, no impression is sent even
                    // if the timer runs on.
                    timerCompleted = true
                }
            }

            LaunchedEffect(vmRecipe) {
                // This also runs on every entry into composition and for each new view model,
                // restoring listeners that an earlier dispose() removed. bind() registers them too.
                vmRecipe.registerListeners()
            }

            // Sends the impression only once, after the card has stayed on screen for a second
            LaunchedEffect("recipeCardAnalytics") {
                delay(1000)
                if (!timerCompleted) {
                    vmRecipe.sendAnalyticsImpression()
                    timerCompleted = true
                }
            }
            val state: RecipeContract.State by vmRecipe.uiState.collectAsState()

            // Loading and empty states render nothing, and neither does a success whose recipe has
            // no attributes.
            ManagementResourceState(
                resourceState = state.recipeState,
                successView = { recipe ->
                    requireNotNull(recipe)
                    recipe.attributes?.let { attributes ->
                        TemplateDI.recipeCard.success.view.Content(
                            params = RecipeCardSuccessParams(
                                recipe = recipe,
                                recipePicture = attributes.mediaUrl,
                                recipeTitle = attributes.title,
                                isInShelve = isInShelve,
                                goToDetail = { vmRecipe.setEvent(RecipeContract.Event.GoToDetail) },
                                guest = vmRecipe.guestsInBasket,
                                isInCart = vmRecipe.currentState.isInCart,
                                isSponsor = vmRecipe.currentState.recipe?.isSponsored ?: false,
                                sponsorLogo = if (vmRecipe.currentState.recipe?.isSponsored == true) {
                                    // Only the first sponsor's logo is shown.
                                    vmRecipe.currentState.recipe?.relationships?.sponsors?.data?.first()?.attributes?.logoUrl
                                } else {
                                    null
                                },
                                likeIsEnabled = vmRecipe.currentState.likeIsEnable
                            )
                        )
                    }
                },
                loadingView = { },
                emptyView = { }
            )
        }
    }
}
