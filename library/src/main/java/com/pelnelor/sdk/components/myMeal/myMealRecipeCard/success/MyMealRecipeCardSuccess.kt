package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success

import androidx.compose.runtime.Composable

/** The composable responsible to display the success state of the MyMealRecipeCard */
public interface MyMealRecipeCardSuccess {
  /**
   * Parameters hold the recipe data plus the openRecipeDetail and delete callbacks.
   */
  @Composable public fun Content(parameters: MyMealRecipeCardSuccessParameters)
}
