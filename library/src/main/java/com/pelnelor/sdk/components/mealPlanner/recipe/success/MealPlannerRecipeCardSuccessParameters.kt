/*
 * Holds everything a meal-planner recipe card needs to render: its position, basket and
 * search-page flags, guest count, price and recipe, plus four callbacks the card calls for user
 * actions.
 */
package com.pelnelor.sdk.components.mealPlanner.recipe.success

import com.pelnelor.core.model.Recipe

data class MealPlannerRecipeCardSuccessParameters(
    val index: Int,
    val isInSearchPage: Boolean,
    val isAlreadyInBasket: Boolean,
    val guest: Int,
    val price: Double,
    val recipe: Recipe,
    val changeAction: () -> Unit,
    val replaceAction: () -> Unit,
    val deleteAction: () -> Unit,
    val openDetail: () -> Unit,
)

/** The name the card view and its interface use. */
typealias MealPlannerRecipeCardParameters = MealPlannerRecipeCardSuccessParameters
