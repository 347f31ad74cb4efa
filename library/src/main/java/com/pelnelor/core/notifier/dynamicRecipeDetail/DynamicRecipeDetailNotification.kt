/*
 * Models the closed set of events sent from a dynamic recipe detail screen; each event carries the
 * affected basket entry, so receivers can read it without checking the subtype.
 */
package com.pelnelor.core.notifier.dynamicRecipeDetail

import com.pelnelor.core.model.BasketEntry

sealed class DynamicRecipeDetailNotification {
    abstract val basketEntry: BasketEntry
    /**
     * Only this event carries data beyond the entry: the ingredient id it refers to.
     */
    data class GoToItemSelector(override val basketEntry: BasketEntry, val ingredientId: String) : DynamicRecipeDetailNotification()
    data class ProductAdded(override val basketEntry: BasketEntry) : DynamicRecipeDetailNotification()
    data class ProductRemoved(override val basketEntry: BasketEntry) : DynamicRecipeDetailNotification()
    data class ProductQtyUpdated(override val basketEntry: BasketEntry) : DynamicRecipeDetailNotification()
    data class ProductReplaced(override val basketEntry: BasketEntry) : DynamicRecipeDetailNotification()
    data class ChildReady(override val basketEntry: BasketEntry) : DynamicRecipeDetailNotification()
}
