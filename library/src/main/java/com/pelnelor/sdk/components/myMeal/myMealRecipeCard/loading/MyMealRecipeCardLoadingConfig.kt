package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading

/** Configuration for the container of the loading */
public class MyMealRecipeCardLoadingConfig(
  public val view: MyMealRecipeCardLoading = MyMealRecipeCardLoadingImp()
)
