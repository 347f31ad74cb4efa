/*
 * Shows the recipes from MyMealViewModel inside a classic Android view by hosting Compose content,
 * switching between loaded, loading and empty layouts. The view owns one MyMealViewModel for its
 * whole life, plus one RouterOutlet that draws above the list and handles detail and replace
 * navigation for every row. Each recipe row gets its own RecipeViewModel and
 * BasketPreviewViewModel, remembered under the recipe id. Calling bind sets what the empty-state
 * button does; until then the button does nothing.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewContract
import com.pelnelor.core.viewModels.myMeal.MyMealViewModel
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.toLine
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState

class MyMeal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): AbstractComposeView(context, attrs, defStyleAttr){
    
    /**
     * Listeners are registered when Content enters composition and released through dispose when
     * it leaves.
     */
    private val myMealVm = MyMealViewModel()
    /**
     * Shared by all rows: the detail callback of each RecipeViewModel and the replace action of
     * each row go through this outlet.
     */
    internal val modal: RouterOutlet = RouterOutlet()
    /**
     * Defaults to a no-op lambda, so the empty state works even if bind is never called.
     */
    private var onButtonClickedWhenEmpty = {}

    fun bind(onButtonClickedWhenEmpty: () -> Unit) {
        this.onButtonClickedWhenEmpty = onButtonClickedWhenEmpty
    }

    @Composable
    override fun Content() {

        // With Unit as key, the effect runs once per entry into composition, and onDispose pairs
        // each registerListeners with a dispose.
        DisposableEffect(Unit) {
            myMealVm.registerListeners()
            onDispose {
               myMealVm.dispose()
            }
        }
        
        val state by myMealVm.uiState.collectAsState()
        
        // The three lambdas handle, in order, the loaded recipe list, the loading state and the
        // empty state.
        ManagementResourceState(state.recipes,
            { recipes ->
                Column(modifier = Modifier.fillMaxSize()) {
                    modal.Content()
                    this@MyMeal.CurrentRecipeInBasket(recipes, modal::goToReplaceItem)
                }
            },
            {
                // recipeLoaderTemplate wins over myMealLoaderTemplate, which MyMealLoading checks
                // next. The default spinner appears only when both are null.
                if (Template.recipeLoaderTemplate != null) {
                    Template.recipeLoaderTemplate?.let { it() }
                } else {
                    MyMealLoading()
                }
            },
            { MyMealEmpty() }
        )
    }
    
    @Composable
    private fun MyMealLoading(){
        // Copying the template into a local val allows the smart cast from nullable, so it can be
        // invoked directly.
        val myMealLoaderTemplate = Template.myMealLoaderTemplate
        
        if(myMealLoaderTemplate == null) Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            CircularProgressIndicator()
        }
        else myMealLoaderTemplate()
    }
    
    @Composable
    private fun MyMealEmpty(){
        val myMealEmptyTemplate = Template.myMealEmptyTemplate
        
        if(myMealEmptyTemplate == null) Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.white)
                .padding(Dimension.lPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Image(
                painter = painterResource(id = MiamImage.recipeId),
                contentDescription = "my meals",
                modifier = Modifier.size(60.dp),
                colorFilter = ColorFilter.tint(Colors.primary)
            )
            Spacer(modifier = Modifier.padding(vertical = Dimension.mPadding))
            Text(
                text = Localisation.MyMeals.noMealIdeaInBasket.localised,
                textAlign = TextAlign.Center,
                style = Typography.subtitle,
            )
            Spacer(modifier = Modifier.padding(vertical = Dimension.mPadding))
            // The lambda reads the property when clicked, so a bind made after composition still
            // applies. The template path instead gets the callback value current at composition.
            Button(onClick = {onButtonClickedWhenEmpty()}) {
            }
        }
        else myMealEmptyTemplate(onButtonClickedWhenEmpty)
    }
    
    @Composable
    internal fun CurrentRecipeInBasket(
        recipes: List<Recipe>,
        goToReplaceItem: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // key(recipe.id) ties each row's remembered view models to its recipe, so they stay
            // with their recipe when the list is reordered or shrinks.
            recipes.forEach { recipe -> key(recipe.id) {
                // Inside apply, `this` is the new RecipeViewModel, so the outlet receives the same
                // instance that triggered the navigation.
                val recipeVM = remember { RecipeViewModel().apply { goToDetail = { modal.goToDetail(this) } } }
                val vmBasketPreview = remember { BasketPreviewViewModel(recipe.id) }
                
                // Releases this row's basket preview view model when the row leaves composition,
                // for example after its recipe is removed.
                DisposableEffect(Unit) {
                    onDispose {
                        vmBasketPreview.dispose()
                    }
                }

                // Keyed on the remembered instance, so the fetch runs once each time a recipe id
                // enters the list, not on every recomposition.
                LaunchedEffect(recipeVM){
                    recipeVM.setEvent(RecipeContract.Event.FetchRecipeFromId(recipe.id))
                }

                val preview by vmBasketPreview.uiState.collectAsState()
                (preview.recipeInfo as? BasicUiState.Success)?.data?.let { info ->
                    ExpendableBasketPreviewLine(
                        line = info.toLine(preview.recipePrice, preview.recipeGuest).copy(isDeleting = preview.isRemovingRecipe),
                        vmBasketPreview = vmBasketPreview,
                        goToDetail = { recipeVM.setEvent(RecipeContract.Event.GoToDetail) },
                        goToReplaceItem = remember(goToReplaceItem) { { goToReplaceItem() } },
                        removeRecipe = { vmBasketPreview.setEvent(BasketPreviewContract.Event.RemoveRecipe(recipe.id)) },
                    ) { vmBasketPreview.updateGuest(it) }
                }
            
                // Added after every recipe, even when its preview line is not yet shown.
                Spacer(modifier = Modifier.padding(vertical = 8.dp))
            } }
        }
    }
}
