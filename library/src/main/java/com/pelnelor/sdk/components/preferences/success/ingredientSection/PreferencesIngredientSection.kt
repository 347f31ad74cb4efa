/*
 * Contract for a swappable composable rendering the ingredient section from parameters.
 */
package com.pelnelor.sdk.components.preferences.success.ingredientSection

import androidx.compose.runtime.Composable

interface PreferencesIngredientSection {
    @Composable
    fun Content(parameters: PreferencesIngredientSectionParameters)
}
