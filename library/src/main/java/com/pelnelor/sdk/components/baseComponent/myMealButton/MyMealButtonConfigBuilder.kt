/*
 * Gathers the meal button's empty and success configs, set directly or through builder lambdas,
 * and packs them into a MyMealButtonConfig when built.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton

import com.pelnelor.sdk.components.baseComponent.myMealButton.empty.MyMealButtonEmptyConfig
import com.pelnelor.sdk.components.baseComponent.myMealButton.empty.MyMealButtonEmptyConfigBuilder
import com.pelnelor.sdk.components.baseComponent.myMealButton.success.MyMealButtonSuccessConfig
import com.pelnelor.sdk.components.baseComponent.myMealButton.success.MyMealButtonSuccessConfigBuilder

import kotlin.PublishedApi

class MyMealButtonConfigBuilder {

    var empty: MyMealButtonEmptyConfig = MyMealButtonEmptyConfig()

    var success: MyMealButtonSuccessConfig = MyMealButtonSuccessConfig()

    /**
     * Each call discards the earlier empty value; the last assignment or call wins.
     */
    inline fun empty(init: MyMealButtonEmptyConfigBuilder.() -> Unit) {
        empty = MyMealButtonEmptyConfigBuilder().apply(init).build()
    }

    inline fun success(init: MyMealButtonSuccessConfigBuilder.() -> Unit) {
        success = MyMealButtonSuccessConfigBuilder().apply(init).build()
    }

    /**
     * PublishedApi lets public inline callers reach this internal method; it copies current
     * values, so call it after all setters.
     */
    @PublishedApi
    internal fun build(): MyMealButtonConfig = MyMealButtonConfig(
        empty = empty,
        success = success
    )
}
