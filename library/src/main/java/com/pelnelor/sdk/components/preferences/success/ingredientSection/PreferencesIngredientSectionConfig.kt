/*
 * Holds which ingredient section view renders; its internal constructor blocks outside
 * construction.
 */
package com.pelnelor.sdk.components.preferences.success.ingredientSection

class PreferencesIngredientSectionConfig internal constructor(
    val view: PreferencesIngredientSection = PreferencesIngredientSectionImp()
)
