package com.pelnelor.sdk.components.myMeal.myMealRecipeCard.loading

/** Carries view-related data for the [MyMealRecipeCardLoading] */
public object MyMealRecipeCardLoadingParameters
