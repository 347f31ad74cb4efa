/*
 * Holds the empty-state view, using MyMealButtonEmptyImp when no view is passed.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.empty

class MyMealButtonEmptyConfig(
    val view: MyMealButtonEmpty = MyMealButtonEmptyImp(),
)
