package com.pelnelor.sdk.templatesConfigs

import com.pelnelor.sdk.templatesConfigs.mealPlanner.MealPlannerConfig

class MiamThemeBuilder {
    /**
     * Stays the default config unless a mealPlanner block replaces it.
     */
    var mealPlanner: MealPlannerConfig = MealPlannerConfig()

    /** After applying some changes to the SDK's configs, use this function do apply all the changes */
    @PublishedApi
    internal fun build() {
        TemplatesConfigs.initialise(mealPlanner = mealPlanner)
    }
}
