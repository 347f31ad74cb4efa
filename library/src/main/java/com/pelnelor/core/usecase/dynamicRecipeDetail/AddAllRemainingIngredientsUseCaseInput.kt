/*
 * Carries a recipe's product view models, its id and guest count.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

import com.pelnelor.core.viewModels.product.ProductViewModel

data class AddAllRemainingIngredientsUseCaseInput(
    val productsViewModel: List<ProductViewModel>,
    val recipeId : String,
    val guests : Int,
)
