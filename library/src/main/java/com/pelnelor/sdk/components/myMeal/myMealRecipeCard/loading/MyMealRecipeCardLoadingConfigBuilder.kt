/*
 * Holds a replaceable loading view, defaulting to MyMealRecipeCardLoadingImp, and wraps it into a
 * config.
 */
package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading

public class MyMealRecipeCardLoadingConfigBuilder {
  public var view: MyMealRecipeCardLoading = MyMealRecipeCardLoadingImp()

  /**
   * PublishedApi lets public inline functions call this internal build.
   */
  @PublishedApi
  internal fun build(): MyMealRecipeCardLoadingConfig = MyMealRecipeCardLoadingConfig(view)
}
