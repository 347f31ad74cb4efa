/*
 * Builds a MyMealRecipeCardConfig through a Kotlin DSL. Success and loading each come from a
 * nested builder or keep their defaults, and build copies both into the final config.
 */
package com.pelnelor.sdk.components.myMeal.myMealRecipeCard

import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading.MyMealRecipeCardLoadingConfig
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading.MyMealRecipeCardLoadingConfigBuilder
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success.MyMealRecipeCardSuccessConfig
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success.MyMealRecipeCardSuccessConfigBuilder

public class MyMealRecipeCardConfigBuilder {

    public var success = MyMealRecipeCardSuccessConfig()
    /**
     * Each call starts a fresh builder, so a second success block replaces the first rather than
     * merging with it. The loading block below works the same way.
     */
    public inline fun success(init: MyMealRecipeCardSuccessConfigBuilder.() -> Unit) {
        success = MyMealRecipeCardSuccessConfigBuilder().apply(init).build()
    }

    public var loading = MyMealRecipeCardLoadingConfig()
    public inline fun loading(init: MyMealRecipeCardLoadingConfigBuilder.() -> Unit) {
        loading = MyMealRecipeCardLoadingConfigBuilder().apply(init).build()
    }

    /**
     * PublishedApi lets public inline DSL functions elsewhere call this internal build.
     */
    @PublishedApi
    internal fun build(): MyMealRecipeCardConfig = MyMealRecipeCardConfig(
        success = success,
        loading = loading
    )
}
