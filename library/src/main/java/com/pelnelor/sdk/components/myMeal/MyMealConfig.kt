/*
 * Holds the settings for the meal list view: loading and empty stay null unless set, while title
 * and recipeCard always carry a default config.
 */
package com.pelnelor.sdk.components.myMeal

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.MyMealRecipeCardConfig
import com.pelnelor.sdk.components.myMeal.myMealTitle.MyMealTitleConfig

public class MyMealConfig(
    val loading: LoaderConfig? = null,
    val empty: EmptyPageConfig? = null,
    val title: MyMealTitleConfig = MyMealTitleConfig(),
    val recipeCard: MyMealRecipeCardConfig = MyMealRecipeCardConfig()
)
