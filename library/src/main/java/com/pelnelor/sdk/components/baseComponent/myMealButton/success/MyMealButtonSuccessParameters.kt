/*
 * Carries the meal count and click callback used by MyMealButtonSuccess.Content.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.success

data class MyMealButtonSuccessParameters(
    val recipeCount: Int,
    val onClick: () -> Unit,
) {
}
