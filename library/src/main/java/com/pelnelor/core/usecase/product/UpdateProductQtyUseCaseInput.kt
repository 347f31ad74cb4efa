/*
 * Bundles the entry to save with its previous count and recipe id.
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.model.BasketEntry

class UpdateProductQtyUseCaseInput(val basketEntry: BasketEntry, val oldCount: Int, val recipeId: String)
