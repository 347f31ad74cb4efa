/*
 * A mutable builder whose view, once set, is frozen into a RecipeDetailStepsConfig by build.
 */
package com.pelnelor.sdk.components.recipeDetail.success.steps

import kotlin.PublishedApi

class RecipeDetailStepsConfigBuilder {
    var view: RecipeDetailSteps = RecipeDetailStepsImp()

    /**
     * PublishedApi lets public inline functions call this internal build.
     */
    @PublishedApi
    internal fun build(): RecipeDetailStepsConfig {
        return RecipeDetailStepsConfig(
            view = view
        )
    }
}
