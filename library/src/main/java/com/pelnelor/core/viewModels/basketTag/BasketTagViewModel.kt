/*
 * Keeps a recipe list in step with the basket for one retailer product. SetRetailerProductId
 * stores the id and builds the list at once. The basket listener rebuilds it for the stored id,
 * and does nothing before an id is set. Both paths read the basket store through showRecipesOf.
 * goToDetail hands one recipe to the router.
 */
package com.pelnelor.core.viewModels.basketTag

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.viewModels.router.RouterOutletContract
import com.pelnelor.core.viewModels.router.RouterOutletViewModel

/**
 * The basket's recipes that use a retailer's product (matched on the selected item's ext id),
 * worked out again for the last bound product at each change of the basket.
 */
class BasketTagViewModel(private val vmRouter: RouterOutletViewModel) :
    BaseViewModel<BasketTagContract.Event, BasketTagContract.State, BasketTagContract.Effect>() {
    private var retailerProductId: String? = null

    init {
        registerListeners()
    }

    override fun createInitialState() = BasketTagContract.State(BasicUiState.Loading)

    override fun registerListeners() {
        addListener("BASKET", MiamDI.basketNotifier.listen { retailerProductId?.let(::showRecipesOf) })
    }

    override fun handleEvent(event: BasketTagContract.Event) {
        when (event) {
            is BasketTagContract.Event.SetRetailerProductId -> {
                retailerProductId = event.retailerProductId
                showRecipesOf(event.retailerProductId)
            }
        }
    }

    private fun showRecipesOf(retailerProductId: String) {
        val basket = MiamDI.basketStore.basket
        // Entries match on their selected item's extId, and their recipe ids are turned into
        // strings. With no basket the list is empty. Example: matching entries with recipe ids [1,
        // 2] and [2] give "1", "2", "2". The duplicate does no harm, since the list is only used
        // for membership.
        val recipeIds = basket?.relationships?.basketEntries?.data.orEmpty()
            .filter { it.selectedItem?.attributes?.extId == retailerProductId }
            .flatMap { entry -> entry.attributes?.recipeIds.orEmpty().map { it.toString() } }
        val recipes = basket?.recipes.orEmpty().filter { it.id in recipeIds }
        // No basket, or no matching recipe, gives Empty rather than a Success with an empty list.
        setState { copy(recipeList = if (recipes.isEmpty()) BasicUiState.Empty else BasicUiState.Success(recipes)) }
    }

    fun goToDetail(recipe: Recipe) {
        // A fresh RecipeViewModel is set fetching by id before the router receives it.
        val vmRecipe = RecipeViewModel().apply { setEvent(RecipeContract.Event.FetchRecipeFromId(recipe.id)) }
        vmRouter.setEvent(RouterOutletContract.Event.GoToDetail(vmRecipe))
    }
}
