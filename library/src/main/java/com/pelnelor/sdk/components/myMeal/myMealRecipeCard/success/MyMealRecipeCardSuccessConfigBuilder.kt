/*
 * Holds a replaceable success view, defaulting to MyMealRecipeCardSuccessImp, and wraps it into a
 * config.
 */
package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.success

public class MyMealRecipeCardSuccessConfigBuilder {
  public var view: MyMealRecipeCardSuccess = MyMealRecipeCardSuccessImp()

  /**
   * PublishedApi lets public inline functions call this internal build.
   */
  @PublishedApi
  internal fun build(): MyMealRecipeCardSuccessConfig = MyMealRecipeCardSuccessConfig(view)
}
