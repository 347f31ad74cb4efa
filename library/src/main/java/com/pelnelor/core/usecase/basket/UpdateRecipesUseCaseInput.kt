/*
 * Pairs the basket to change with the recipe entries to apply.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecipeInfos

data class UpdateRecipesUseCaseInput(
    val basket: Basket,
    val recipesToUpdate: List<RecipeInfos>,
)
