package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success

/** Configuration for the container of the success */
public class MyMealRecipeCardSuccessConfig(
  public val view: MyMealRecipeCardSuccess = MyMealRecipeCardSuccessImp()
)
