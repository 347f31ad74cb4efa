/*
 * Holds the preferences page's labels as vars that a host can overwrite. Each default is read from
 * Localisation once, when the object is first used, and keeps that text until it is reassigned.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences.customization

import com.pelnelor.core.localisation.Localisation

/** Texts of the preferences page. */
object PreferencesText {
    var addMissingIngredients = Localisation.Preferences.addTag.localised
    var dietLabel = Localisation.Preferences.dietTitle.localised
    var dietSubtitle = Localisation.Preferences.dietSubtitle.localised
    var equipmentLabel = Localisation.Preferences.cookingEquipmentTitle.localised
    var equipmentSubtitle = Localisation.Preferences.cookingEquipmentSubtitle.localised
    var guestLabel = Localisation.Preferences.numberOfGuests.localised
    /**
     * The ingredient section takes the tastes strings.
     */
    var ingredientLabel = Localisation.Preferences.tastesTitle.localised
    var ingredientSubtitle = Localisation.Preferences.tastesSubtitle.localised
    var title = Localisation.Preferences.title.localised
}
