package com.pelnelor.sdk.templatesConfigs

import com.pelnelor.sdk.templatesConfigs.mealPlanner.MealPlannerConfigBuilder

/**
 * This class allow you to configure all the different templates
 * but also some settings like the colors or the fonts
 *
 * To initialise this config, you need to use the [Template] that will call the [MiamThemeBuilder]
 * and apply the changes to the SDK
 *
 * @see [MiamThemeBuilder]
 */
object MiamTheme {

    /** This function is used to configure all the different templates of the SDK*/
    inline fun Template(init: MiamThemeBuilder.() -> Unit) {
        // A second Template call, or one made after getInstance() has already created the
        // defaults, makes build() throw IllegalArgumentException.
        val builder = MiamThemeBuilder()
        builder.init()
        builder.build()
    }

    /** Use this function to configure the meal planner*/
    inline fun MiamThemeBuilder.mealPlanner(init: MealPlannerConfigBuilder.() -> Unit) {
        val builder = MealPlannerConfigBuilder()
        builder.init()
        // The builder's result replaces the whole meal planner config.
        this.mealPlanner = builder.build()
    }
}
