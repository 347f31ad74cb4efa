/*
 * Click handler for a recipe card that branches on the view model's cart flag: a recipe already in
 * the cart opens its detail screen, while any other recipe is first pushed, with its ingredients
 * and guest count, to the shared basket store and then opens the preview.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet

internal class AddRecipeClick(
	private val vmRecipe: RecipeViewModel,
	private val modal: RouterOutlet,
	private val recipe: Recipe
) : () -> Unit {
	
	override fun invoke() = when {
		// The flag is read when the click happens, so a recipe added moments earlier goes to the
		// detail screen.
		vmRecipe.currentState.isInCart -> modal.goToDetail(
			vmRecipe = vmRecipe
		)
		else -> {
			// The recipe is added before the preview opens.
			MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(recipe.id.toInt(), MiamDI.basketStore.guestsForRecipe(recipe.id)))))
			modal.goToPreview(
				recipeId = recipe.id,
				vmRecipe = vmRecipe
			)
		}
	}
}
