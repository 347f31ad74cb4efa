/*
 * Mutable holder for the ingredient section view, frozen into a config by build.
 */
package com.pelnelor.sdk.components.preferences.success.ingredientSection

class PreferencesIngredientSectionConfigBuilder {

    var view: PreferencesIngredientSection = PreferencesIngredientSectionImp()

    @PublishedApi
    internal fun build() = PreferencesIngredientSectionConfig(view)
}
