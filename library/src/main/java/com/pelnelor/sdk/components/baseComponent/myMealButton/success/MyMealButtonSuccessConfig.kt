/*
 * Holds the success-state view, using MyMealButtonSuccessImp when no view is passed.
 */
package com.pelnelor.sdk.components.baseComponent.myMealButton.success

class MyMealButtonSuccessConfig(
    val view: MyMealButtonSuccess = MyMealButtonSuccessImp(),
)
