/*
 * Mutable builder: set view or counter, then build() copies both into a read-only
 * RecipeDetailInfoConfig.
 */
package com.pelnelor.sdk.components.recipeDetail.success.info

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig
import com.pelnelor.sdk.components.baseComponent.counter.CounterConfigBuilder

class RecipeDetailInfoConfigBuilder {
    var view: RecipeDetailInfo = RecipeDetailInfoImp()
    var counter: CounterConfig? = null

    /**
     * Each call replaces any earlier counter with a freshly built one.
     */
    inline fun counter(init: CounterConfigBuilder.() -> Unit) {
        counter = CounterConfigBuilder().apply(init).build()
    }

    /**
     * PublishedApi lets public inline functions call this internal method.
     */
    @PublishedApi
    internal fun build() =
        RecipeDetailInfoConfig(
            view = view,
            counter = counter,
        )
}
