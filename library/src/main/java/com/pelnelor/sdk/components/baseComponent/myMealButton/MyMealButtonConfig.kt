/*
 * Bundles the meal button's empty-state and success-state configs; omitted arguments fall back to
 * each config's default instance.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton

import com.pelnelor.sdk.components.baseComponent.myMealButton.empty.MyMealButtonEmptyConfig
import com.pelnelor.sdk.components.baseComponent.myMealButton.success.MyMealButtonSuccessConfig

class MyMealButtonConfig(
    val empty: MyMealButtonEmptyConfig = MyMealButtonEmptyConfig(),
    val success: MyMealButtonSuccessConfig = MyMealButtonSuccessConfig()
)
