/*
 * Holds the ingredient tags plus two callbacks: one toggles a preference for a given ingredient
 * string, one opens search.
 */
package com.pelnelor.sdk.components.preferences.success.ingredientSection

import com.pelnelor.core.model.CheckableTag

data class PreferencesIngredientSectionParameters(
    val ingredientsTag: List<CheckableTag>,
    val togglePreference: (ingredient: String) -> Unit,
    val goToSearch: () -> Unit,
)
