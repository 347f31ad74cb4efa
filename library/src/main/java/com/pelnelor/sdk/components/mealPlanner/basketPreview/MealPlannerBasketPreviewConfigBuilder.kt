/*
 * Collects the basket preview settings through a Kotlin DSL and turns them into a config. Each
 * section function runs its lambda on a new child builder, builds the result and replaces the
 * matching property. Calling a section twice keeps only the last result, and properties that are
 * never touched keep their defaults. `build` reads the four properties when it is called, so any
 * section calls must come before it.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.MealPlannerBasketPreviewSuccessConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.MealPlannerBasketPreviewSuccessConfigBuilder

class MealPlannerBasketPreviewConfigBuilder {
    /**
     * Stays null unless `loading` is called or assigned, and then the config carries no loader
     * setting.
     */
    var loading: LoaderConfig? = null
    var empty: MealPlannerBasketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfig()
    var footer: MealPlannerBasketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfig()
    var success: MealPlannerBasketPreviewSuccessConfig = MealPlannerBasketPreviewSuccessConfig()

    inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
        this.loading = LoaderConfigBuilder().apply(init).build()
    }

    inline fun empty(init: MealPlannerBasketPreviewEmptyConfigBuilder.() -> Unit) {
        this.empty = MealPlannerBasketPreviewEmptyConfigBuilder().apply(init).build()
    }

    inline fun footer(init: MealPlannerBasketPreviewFooterConfigBuilder.() -> Unit) {
        this.footer = MealPlannerBasketPreviewFooterConfigBuilder().apply(init).build()
    }

    inline fun success(init: MealPlannerBasketPreviewSuccessConfigBuilder.() -> Unit) {
        this.success = MealPlannerBasketPreviewSuccessConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): MealPlannerBasketPreviewConfig {
        return MealPlannerBasketPreviewConfig(
            loading = loading,
            empty = empty,
            footer = footer,
            success = success,
        )
    }
}
