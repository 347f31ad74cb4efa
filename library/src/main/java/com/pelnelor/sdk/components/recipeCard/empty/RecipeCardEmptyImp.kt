package com.pelnelor.sdk.components.recipeCard.empty

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** No recipe to show: the card takes no room. */
class RecipeCardEmptyImp : RecipeCardEmpty {
    @Composable
    override fun Content() {
        Box {}
    }
}
