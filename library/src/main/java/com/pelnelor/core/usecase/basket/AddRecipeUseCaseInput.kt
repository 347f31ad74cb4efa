/*
 * Groups a basket, the recipes to add to it and a flag, true by default, that is forwarded to the
 * repository.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecipeInfos

data class AddRecipeUseCaseInput(
    val basket: Basket,
    val recipeToAdd: List<RecipeInfos>,
    val withoutIngredients: Boolean = true,
)
