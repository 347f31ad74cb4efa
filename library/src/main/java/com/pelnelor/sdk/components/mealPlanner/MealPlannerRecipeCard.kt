/*
 * Recipe card for the meal planner: it owns a RecipeViewModel, draws success through the
 * recipeCard view configured in TemplateDI, loading through recipeLoading, and empty as a blank
 * Box. The caller sets the internal fields, and SuccessView passes them positionally into the
 * success parameters.
 */
package com.pelnelor.sdk.components.mealPlanner

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.sdk.components.baseComponent.recipeCard.BaseRecipeCard
import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardSuccessParameters as MealPlannerRecipeCardParameters
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingParameters

class MealPlannerRecipeCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRecipeCard(context, attrs, defStyleAttr) {

    /**
     * The actions default to no-ops, so the card can render and be tapped before the caller
     * assigns real callbacks.
     */
    internal var changeAction: ( () -> Unit) = {}
    internal var replaceAction: ( () -> Unit) = {}
    internal var deleteAction: ( () -> Unit) = {}
    /**
     * index, isInSearchPage and price are plain properties, not Compose state, so a change shows
     * only at the next recomposition.
     */
    internal var index = 0
    internal var isInSearchPage = false
    internal var price: Double = 0.0

    /**
     * Each card builds its own view model, so cards do not share fetched recipes or cart state.
     */
    override val vmRecipe: RecipeViewModel = RecipeViewModel()

    @Composable
    override fun SuccessView(recipe: Recipe) {
        // The arguments are positional and must follow the constructor order of
        // MealPlannerRecipeCardSuccessParameters. isInCart is read from currentState while
        // composing, and guestCount comes from BudgetRepository. The last lambda sends GoToDetail.
        TemplateDI.mealPlanner.recipeCard.view.Content(
            MealPlannerRecipeCardParameters(
                index,
                isInSearchPage,
                vmRecipe.currentState.isInCart,
                BudgetRepository.guestCount,
                price,
                recipe,
                changeAction,
                replaceAction,
                deleteAction,
                { vmRecipe.setEvent(RecipeContract.Event.GoToDetail) }
            )
        )
    }

    @Composable
    override fun LoadingView() {
        // A new default loading-parameters object is passed on each call.
        TemplateDI.mealPlanner.recipeLoading.view.Content(MealPlannerRecipeLoadingParameters())
    }

    @Composable
    override fun EmptyView() {
        // An empty box means an empty state draws nothing while keeping its place in the layout.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {}
    }
}
