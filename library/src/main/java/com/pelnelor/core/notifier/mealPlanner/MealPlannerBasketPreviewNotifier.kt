/*
 * Notifier for meal planner basket preview events; only its coroutine error handler is customised
 * here.
 */
package com.pelnelor.core.notifier.mealPlanner

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.AbstractNotifier

import kotlinx.coroutines.CoroutineExceptionHandler

class MealPlannerBasketPreviewNotifier : AbstractNotifier<MealPlannerBasketPreviewNotification>() {

    /**
     * Uncaught coroutine failures are logged with their message and full stack trace.
     */
    override val coroutineHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error(" in MealPlannerBasketPreviewNotifier $throwable ${throwable.stackTraceToString()}")
    }
}
