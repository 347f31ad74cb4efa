package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading

import androidx.compose.runtime.Composable

/** The composable responsible to display the loading state of the MyMealRecipeCard */
public interface MyMealRecipeCardLoading {
  /**
   * Always receives the same parameters object, which carries no data.
   */
  @Composable public fun Content(parameters: MyMealRecipeCardLoadingParameters)
}
