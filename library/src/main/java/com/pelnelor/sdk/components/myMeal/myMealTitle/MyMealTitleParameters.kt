package com.pelnelor.sdk.components.myMeal.myMealTitle

/**
 * Class "MyMealTitleParameters"
 * Parametre du MyMealTitle
 * Contient :
 *   - Nombre de recette
 */
class MyMealTitleParameters (
    val numberOfRecipe: Int,
)
