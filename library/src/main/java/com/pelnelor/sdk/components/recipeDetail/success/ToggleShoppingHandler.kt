/*
 * A callback that flips a Boolean state on each run, for example false to true, then back.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import androidx.compose.runtime.MutableState

private class ToggleShoppingHandler(private val isShopping: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isShopping.value = !isShopping.value
    }
}
