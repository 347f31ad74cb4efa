/*
 * Bundles the recipe list and a per-recipe callback that BasketTagSuccess.Content receives.
 */
package com.pelnelor.sdk.components.tag.success

import com.pelnelor.core.model.Recipe

data class BasketTagSuccessParameters(
    val recipes: List<Recipe>,
    val goToDetails: (Recipe) -> Unit
)
