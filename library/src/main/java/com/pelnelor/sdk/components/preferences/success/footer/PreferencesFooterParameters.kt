package com.pelnelor.sdk.components.preferences.success.footer

/**
 * Represents parameters required to display the PreferencesFooter
 * @property recipesFound the total number of recipes found for the current set of filters
 * @property closePref call this to close the preference page
 * @property applyPref call this to refresh the list with the chosen set of filters
 */
data class PreferencesFooterParameters(
    val recipesFound: Int,
    val closePref: () -> Unit,
    val applyPref: () -> Unit,
)
