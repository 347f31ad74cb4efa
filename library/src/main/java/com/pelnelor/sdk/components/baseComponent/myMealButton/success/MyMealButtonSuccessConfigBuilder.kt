/*
 * Builds a success-state config; view starts as MyMealButtonSuccessImp, so build() works even when
 * view is never set.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.success

class MyMealButtonSuccessConfigBuilder {
    var view: MyMealButtonSuccess = MyMealButtonSuccessImp()

    @PublishedApi
    internal fun build() = MyMealButtonSuccessConfig(
        view = view,
    )
}
