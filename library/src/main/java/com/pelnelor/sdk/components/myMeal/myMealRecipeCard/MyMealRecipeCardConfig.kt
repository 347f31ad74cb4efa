/*
 * Holds the recipe card's success and loading configurations, each defaulting to its no-argument
 * config.
 */
package com.pelnelor.sdk.components.myMeal.myMealRecipeCard

import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading.MyMealRecipeCardLoadingConfig
import com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success.MyMealRecipeCardSuccessConfig

public class MyMealRecipeCardConfig(
    public val success: MyMealRecipeCardSuccessConfig = MyMealRecipeCardSuccessConfig(),
    public val loading: MyMealRecipeCardLoadingConfig = MyMealRecipeCardLoadingConfig()
)
