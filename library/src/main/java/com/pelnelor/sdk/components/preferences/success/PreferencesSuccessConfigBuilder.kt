/*
 * Mutable DSL builder that assembles a PreferencesSuccessConfig. Each part can be assigned
 * directly through its var or set up through a block of the same name. The block runs a fresh
 * child builder and stores that builder's build() result. build() then passes all seven current
 * values into a new config. For any part, the last assignment or block wins.
 */
package com.pelnelor.sdk.components.preferences.success

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig
import com.pelnelor.sdk.components.baseComponent.counter.CounterConfigBuilder
import com.pelnelor.sdk.components.preferences.success.dietSection.PreferencesDietSectionConfig
import com.pelnelor.sdk.components.preferences.success.dietSection.PreferencesDietSectionConfigBuilder
import com.pelnelor.sdk.components.preferences.success.equipmentSection.PreferencesEquipmentSectionConfig
import com.pelnelor.sdk.components.preferences.success.equipmentSection.PreferencesEquipmentSectionConfigBuilder
import com.pelnelor.sdk.components.preferences.success.footer.PreferencesFooterConfig
import com.pelnelor.sdk.components.preferences.success.footer.PreferencesFooterConfigBuilder
import com.pelnelor.sdk.components.preferences.success.guestSection.PreferencesGuestSectionConfig
import com.pelnelor.sdk.components.preferences.success.guestSection.PreferencesGuestSectionConfigBuilder
import com.pelnelor.sdk.components.preferences.success.header.PreferencesSuccessHeaderConfig
import com.pelnelor.sdk.components.preferences.success.header.PreferencesSuccessHeaderConfigBuilder
import com.pelnelor.sdk.components.preferences.success.ingredientSection.PreferencesIngredientSectionConfig
import com.pelnelor.sdk.components.preferences.success.ingredientSection.PreferencesIngredientSectionConfigBuilder

class PreferencesSuccessConfigBuilder {
    /**
     * These defaults match PreferencesSuccessConfig's own, so a part that is never touched comes
     * out the same as when the config is built with its defaults.
     */
    var header: PreferencesSuccessHeaderConfig = PreferencesSuccessHeaderConfig()
    var guestSection: PreferencesGuestSectionConfig = PreferencesGuestSectionConfig()
    var dietSection: PreferencesDietSectionConfig = PreferencesDietSectionConfig()
    var ingredientSection: PreferencesIngredientSectionConfig = PreferencesIngredientSectionConfig()
    var equipmentSection: PreferencesEquipmentSectionConfig = PreferencesEquipmentSectionConfig()
    var footer: PreferencesFooterConfig = PreferencesFooterConfig()
    /**
     * Stays null unless it is assigned or set up through counter { }. Assigning null directly
     * clears it again.
     */
    var counter: CounterConfig? = null

    /**
     * Each block replaces the whole part. After header { A } and then header { B }, only what B
     * set on a new builder remains, and A's settings are lost.
     */
    inline fun header(init: PreferencesSuccessHeaderConfigBuilder.() -> Unit) {
        val builder = PreferencesSuccessHeaderConfigBuilder()
        builder.init()
        header = builder.build()
    }

    inline fun guestSection(init: PreferencesGuestSectionConfigBuilder.() -> Unit) {
        val builder = PreferencesGuestSectionConfigBuilder()
        builder.init()
        guestSection = builder.build()
    }

    inline fun dietSection(init: PreferencesDietSectionConfigBuilder.() -> Unit) {
        val builder = PreferencesDietSectionConfigBuilder()
        builder.init()
        dietSection = builder.build()
    }

    inline fun ingredientSection(init: PreferencesIngredientSectionConfigBuilder.() -> Unit) {
        val builder = PreferencesIngredientSectionConfigBuilder()
        builder.init()
        ingredientSection = builder.build()
    }

    inline fun equipmentSection(init: PreferencesEquipmentSectionConfigBuilder.() -> Unit) {
        val builder = PreferencesEquipmentSectionConfigBuilder()
        builder.init()
        equipmentSection = builder.build()
    }

    inline fun footer(init: PreferencesFooterConfigBuilder.() -> Unit) {
        val builder = PreferencesFooterConfigBuilder()
        builder.init()
        footer = builder.build()
    }

    /**
     * Calling this, even with an empty init, replaces the null default with whatever
     * CounterConfigBuilder.build() returns.
     */
    inline fun counter(init: CounterConfigBuilder.() -> Unit) {
        val builder = CounterConfigBuilder()
        builder.init()
        counter = builder.build()
    }

    @PublishedApi
    internal fun build() = PreferencesSuccessConfig(
        header = header,
        guestSection = guestSection,
        dietSection = dietSection,
        ingredientSection = ingredientSection,
        equipmentSection = equipmentSection,
        footer = footer,
        counter = counter,
    )
}
