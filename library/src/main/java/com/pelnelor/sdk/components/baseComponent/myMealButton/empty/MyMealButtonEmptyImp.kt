package com.pelnelor.sdk.components.baseComponent.myMealButton.empty

import androidx.compose.runtime.Composable

/** With no meal in the basket the button is not shown. */
class MyMealButtonEmptyImp : MyMealButtonEmpty {
    @Composable
    override fun Content() {}
}
