package com.pelnelor.sdk.components.mealPlanner

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelnelor.core.sdk.data.repository.BudgetRepository
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.sdk.components.baseComponent.recipeCard.BaseRecipeCard
import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.templateParameters.mealPlanner.recipe.MealPlannerRecipeCardParameters
import com.pelnelor.sdk.templateParameters.mealPlanner.recipe.MealPlannerRecipeLoadingParameters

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
    internal var index = 0
    internal var isInSearchPage = false
    internal var price: Double = 0.0

    /**
     * The view model is built once, when the card is created, so it keeps the guest count read at
     * that moment. SuccessView reads BudgetRepository.guestCount again on each composition.
     */
    override val vmRecipe: RecipeViewModel = RecipeViewModel(
        modal.viewModel,
        BudgetRepository.guestCount
    )

    @Composable
    override fun SuccessView(recipe: Recipe) {
        TemplateDI.mealPlannerRecipeCard.view.Content(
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
                { vmRecipe.goToDetail(false, false) }
            )
        )
    }

    @Composable
    override fun LoadingView() {
        TemplateDI.mealPlannerRecipeLoading.view.Content(MealPlannerRecipeLoadingParameters())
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
