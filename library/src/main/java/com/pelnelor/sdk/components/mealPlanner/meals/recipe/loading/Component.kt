/*
 * Names the two places where a loading recipe card can be shown.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.loading

enum class Component {
    PLANNER, SEARCH_RESULT
}
