/*
 * Carries a required title and an optional subtitle, null when absent.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage.success.title

data class RecipesPageSuccessTitleParameters(
    val title: String,
    val subtitle: String? = null,
)
