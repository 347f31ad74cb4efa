/*
 * Derives a recipe count stream from basket events: a coroutine started at construction listens to
 * the basket notifier and pushes the current basket's recipe count.
 */
package com.pelnelor.core.notifier.recipeCount

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.basket.BasketNotification

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RecipeCountNotifier(basketNotifier: Notifier<BasketNotification>) : AbstractNotifier<Int>() {

    override val coroutineHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error(" in RecipeCountNotifier $throwable ${throwable.stackTraceToString()}")
    }

    init {
        // Started from init, so listening begins as soon as the notifier is built; failures go to
        // the logging handler.
        launch(coroutineHandler) {
            basketNotifier.listen {
                // Each of the five listed events pushes recipes.size, so a basket holding 3
                // recipes pushes 3; any other event pushes nothing.
                when (it) {
                    is BasketNotification.BasketInit -> push(it.basket.recipes.size)
                    is BasketNotification.BasketReset -> push(it.basket.recipes.size)
                    is BasketNotification.RecipesAdded -> push(it.basket.recipes.size)
                    is BasketNotification.RecipesRemoved -> push(it.basket.recipes.size)
                    is BasketNotification.RecipesUpdated -> push(it.basket.recipes.size)
                    else -> {}
                }
            }
        }
    }
}
