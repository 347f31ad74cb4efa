/*
 * Keeps one shared template configuration: initialise builds and stores it, and getInstance
 * returns it or creates a default.
 */
package com.pelnelor.sdk.templatesConfigs

import com.pelnelor.sdk.templatesConfigs.mealPlanner.MealPlannerConfig

class TemplatesConfigs private constructor(
    val mealPlanner: MealPlannerConfig
) {
    companion object {
        private var _instance: TemplatesConfigs? = null

        private fun setTemplatesConfigs(value: TemplatesConfigs) {
            if (_instance != null)
                throw IllegalArgumentException("You cannot configure the Templates Configs  twice.")
            _instance = value
        }

        @PublishedApi
        internal fun initialise(
            mealPlanner: MealPlannerConfig = MealPlannerConfig()
        ): TemplatesConfigs {
            val tc = TemplatesConfigs(mealPlanner)
            setTemplatesConfigs(tc)
            return tc
        }

        /**
         * Falling back to initialise stores the defaults, so any later initialise call throws
         * because an instance already exists.
         */
        fun getInstance(): TemplatesConfigs = _instance ?: initialise()
    }
}
