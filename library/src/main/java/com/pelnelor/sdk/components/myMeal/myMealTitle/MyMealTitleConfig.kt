package com.pelnelor.sdk.components.myMeal.myMealTitle

/**
 * Class "MyMealTitleConfig"
 * Selecteur de MyMealTitle
 * Contient :
 *   - vue d'un MyMealTitle
 */
class MyMealTitleConfig (
    val view: MyMealTitle = MyMealTitleImp(),
)
