/*
 * Wraps the openDetail callback from the parameters as a function object that forwards each call
 * to it.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success

internal class RecipeCardSearchOpenDetailAction(
    private val params: MealPlannerRecipeCardSuccessParameters,
) : () -> Unit {
    override fun invoke() {
        (params.openDetail)()
    }
}
