package com.pelnelor.core.helpers

import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Recipe

fun List<BasketEntry>.active() = filter { it.isInBasket }
fun List<BasketEntry>.available() = filterNot { it.isUnavailable }
fun List<BasketEntry>.unavailable() = filter { it.isUnavailable }
fun List<BasketEntry>.deleted() = filter { it.isDeleted }
fun List<BasketEntry>.oftenDeleted() = filter { it.isOftenDeleted }

/** Entries used by the recipe; recipe ids are compared in their String form. */
fun List<BasketEntry>.forRecipe(recipeId: String) = forRecipesId(listOf(recipeId))
fun List<BasketEntry>.forRecipes(recipes: List<Recipe>) = forRecipesId(recipes.map { it.id })
fun List<BasketEntry>.forRecipesId(recipeIds: List<String>) =
    filter { entry -> entry.attributes?.recipeIds.orEmpty().any { it.toString() in recipeIds } }

/** Sum of quantity times unit price. */
fun List<BasketEntry>.price() = sumOf { it.absolutePrice }
