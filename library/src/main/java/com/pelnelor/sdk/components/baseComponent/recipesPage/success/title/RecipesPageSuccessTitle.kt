package com.pelnelor.sdk.components.baseComponent.recipesPage.success.title

import androidx.compose.runtime.Composable

/**
 * Lets callers supply their own Compose content for the success page title.
 */
interface RecipesPageSuccessTitle {
    @Composable
    fun Content(params: RecipesPageSuccessTitleParameters)
}
