/*
 * Collects the meal list settings through a Kotlin builder DSL and turns them into a MyMealConfig.
 * Each block function runs its lambda on a fresh sub-builder and stores the built result, and
 * build then reads the four properties as they stand at that moment.
 */
package com.pelnelor.sdk.components.myMeal

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.MyMealRecipeCardConfig
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.MyMealRecipeCardConfigBuilder
import com.pelnelor.sdk.components.myMeal.myMealTitle.MyMealTitleConfig
import com.pelnelor.sdk.components.myMeal.myMealTitle.MyMealTitleConfigBuilder

public class MyMealConfigBuilder {
    public var loading: LoaderConfig? = null
    public var empty: EmptyPageConfig? = null
    public var title: MyMealTitleConfig = MyMealTitleConfig()
    public var recipeCard: MyMealRecipeCardConfig = MyMealRecipeCardConfig()

    /**
     * Calling a block twice replaces the earlier config rather than merging with it, and the
     * public vars can also be assigned directly.
     */
    public inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
        loading = LoaderConfigBuilder().apply(init).build()
    }

    public inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
        empty = EmptyPageConfigBuilder().apply(init).build()
    }

    public inline fun recipeCard(init: MyMealRecipeCardConfigBuilder.() -> Unit) {
        recipeCard = MyMealRecipeCardConfigBuilder().apply(init).build()
    }

    public inline fun title(init: MyMealTitleConfigBuilder.() -> Unit) {
        title = MyMealTitleConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): MyMealConfig {
        return MyMealConfig(
            loading = loading,
            empty = empty,
            title = title,
            recipeCard = recipeCard
        )
    }
}
