package com.pelnelor.sdk.components.myMeal.myMealTitle

import androidx.compose.runtime.Composable

/**
 * Interface "MyMealTitle"
 * Interface qui permet de switcher entre différentes implémentations de composable
 * d'un titre dans MyMeal
 */
interface MyMealTitle {
    /**
     * Each implementation renders the whole title from these parameters.
     */
    @Composable fun Content(params: MyMealTitleParameters)
}
