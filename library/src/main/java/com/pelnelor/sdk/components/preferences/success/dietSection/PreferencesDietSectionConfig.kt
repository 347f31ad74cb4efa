/*
 * Holds the diet section view to render, defaulting to PreferencesDietSectionImp.
 */
package com.pelnelor.sdk.components.preferences.success.dietSection

class PreferencesDietSectionConfig(
    val view: PreferencesDietSection = PreferencesDietSectionImp(),
)
