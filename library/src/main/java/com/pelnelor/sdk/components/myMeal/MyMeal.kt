package com.pelnelor.sdk.components.myMeal

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.myMeal.MyMealViewModel
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.MyMealRecipeCard
import com.pelnelor.sdk.components.myMeal.myMealTitle.MyMealTitleParameters
import com.pelnelor.sdk.components.recipeJourney.RecipeJourney
import com.pelnelor.sdk.di.TemplateDI

public class MyMeal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * A single view model per view instance, disposed when Content leaves the composition and
     * listening again when Content is composed anew.
     */
    internal val myMealVm = MyMealViewModel()

    /**
     * Until bind is called, tapping the empty-state button only logs an error.
     */
    private var onButtonClickedWhenEmpty: () -> Unit = {
        LogHandler.error("onButtonClickedWhenEmpty not implemented")
    }

    public fun bind(
        onButtonClickedWhenEmpty: () -> Unit
    ) {
        // The empty view's action reads this field when tapped, so a later bind still takes effect
        // without recomposition.
        this.onButtonClickedWhenEmpty = onButtonClickedWhenEmpty
    }

    @Composable
    override fun Content() {
        val state by myMealVm.uiState.collectAsState()
        val recipes = state.recipes

        // Cleanup effect to dispose resources when composable is removed
        DisposableEffect(Unit) {
            // The Unit key means this runs once each time Content enters the composition, and
            // onDispose once when it leaves, not on each state change.
            myMealVm.registerListeners()
            onDispose {
                myMealVm.dispose()
            }
        }

        // The loading and empty slots use the TemplateDI.myMeal template when one is set,
        // otherwise TemplateDI.defaultViews.
        ManagementResourceState(
            recipes,
            { recipeList ->
                // Each card opens its recipe's detail through the recipe journey.
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    TemplateDI.myMeal.title.view.Content(MyMealTitleParameters(recipeList.size))
                    recipeList.forEach { recipe ->
                        key(recipe.id) {
                            RecipeJourney.View(recipe = recipe, baseComposeView = { id, open -> MyMealRecipeCard(recipe) { open(id) } })
                        }
                    }
                }
            },
            {
                (TemplateDI.myMeal.loading?.view ?: TemplateDI.defaultViews.loading.view).Content(LoaderParameters)
            },
            {
                // Utilise le template personnalisé si fourni, sinon fallback sur la vue par défaut
                (TemplateDI.myMeal.empty?.view ?: TemplateDI.defaultViews.empty.view)
                    .Content(
                        parameters = EmptyPageParameters(
                            title = Localisation.MyMeals.noMealIdeaInBasket.localised,
                            haveAnAction = true,
                            image = Image.recipeIdea,
                            actionText = Localisation.MyMeals.goToCatalog.localised,
                            action = { onButtonClickedWhenEmpty() }
                        )
                    )
            }
        )
    }
}
