/*
 * Pairs the info view with an optional counter config; only code in this module can construct it.
 */
package com.pelnelor.sdk.components.recipeDetail.success.info

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig

class RecipeDetailInfoConfig internal constructor(
    val view: RecipeDetailInfo = RecipeDetailInfoImp(),
    val counter: CounterConfig? = null,
)
