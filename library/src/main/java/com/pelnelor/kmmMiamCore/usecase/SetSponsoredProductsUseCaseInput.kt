/*
 * Pairs the preview line to flag with the id of the recipe whose ingredients supply the forced
 * EANs.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.model.BasketPreviewLine

data class SetSponsoredProductsUseCaseInput(
    val basketPreviewLine: BasketPreviewLine,
    val recipeId: String
)
