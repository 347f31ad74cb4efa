/*
 * Supplies a coroutine exception handler for the recipe row view model, built on
 * AbstractCoroutineContextElement under the given key, that logs any uncaught exception through
 * LogHandler and does not rethrow it.
 */
package com.pelnelor.core.viewModels.mealPlanner.basketPreview.recipeRow

import com.pelnelor.core.handler.LogHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RecipeRowExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogHandler.error("Miam error in MealPlannerBasketPreviewRecipeRowViewModel ${exception}")
    }

}
