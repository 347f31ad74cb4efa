/*
 * Renders a meal planner recipe card as an Android view by overriding the success, loading and
 * empty composables of BaseRecipeCard. The success view is wrapped in RecipeJourney.View, which
 * hands back a recipe id and a detail callback. It then passes the card's own fields, the cart
 * flag from its RecipeViewModel and BudgetRepository's guest count to the template from
 * TemplateDI. The fields are plain properties rather than Compose state, so later changes appear
 * only when a recomposition happens.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.sdk.components.baseComponent.recipeCard.BaseRecipeCard
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingParameters
import com.pelnelor.sdk.components.mealPlanner.recipe.success.MealPlannerRecipeCardParameters
import com.pelnelor.sdk.components.recipeJourney.RecipeJourney
import com.pelnelor.sdk.di.TemplateDI

class MealPlannerRecipeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRecipeCard(context = context, attrs = attrs, defStyleAttr = defStyleAttr) {

    internal var index: Int = 0
    internal var isInSearchPage: Boolean = false
    internal var price: Double = 0.0
    /**
     * The no-op defaults let the card render before any action is assigned.
     */
    internal var changeAction: () -> Unit = {}
    internal var replaceAction: () -> Unit = {}
    internal var deleteAction: () -> Unit = {}

    /**
     * Each card owns a separate RecipeViewModel, whose isInCart state feeds the template.
     */
    override val vmRecipe: RecipeViewModel = RecipeViewModel()

    @Composable
    override fun SuccessView(recipe: Recipe) {
        RecipeJourney.View(recipe = recipe) { recipeId, goToDetail ->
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
                    remember(goToDetail, recipeId) { {
                        // The remember call keys on goToDetail and recipeId, so the template gets
                        // the same callback until either key changes.
                        goToDetail(recipeId)
                    } },
                ),
            )
        }
    }

    @Composable
    override fun LoadingView() {
        // The loading template gets default parameters only.
        TemplateDI.mealPlanner.recipeLoading.view.Content(MealPlannerRecipeLoadingParameters())
    }

    @Composable
    override fun EmptyView() {
        // The empty state is a Box with no children, so it shows nothing.
        Box(contentAlignment = Alignment.TopStart) {

        }
    }
}
