/*
 * Passes the host view's click callback to the success view.
 */
package com.pelnelor.sdk.components.mealPlanner.callToAction.success

data class MealPlannerCallToActionSuccessParameters(
    val onclick: () -> Unit
)
