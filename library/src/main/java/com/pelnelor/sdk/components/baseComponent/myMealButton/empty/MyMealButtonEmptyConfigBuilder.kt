/*
 * Collects a view and wraps it in an empty-state config.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.empty

class MyMealButtonEmptyConfigBuilder {
    /**
     * Must be assigned before build(); reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: MyMealButtonEmpty

    @PublishedApi
    internal fun build() = MyMealButtonEmptyConfig(
        view = view,
    )
}
