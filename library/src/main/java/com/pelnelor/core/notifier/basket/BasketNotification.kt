/*
 * Defines the closed set of basket events as a sealed hierarchy, so a `when` over them can be
 * exhaustive. Objects signal payload-free state changes, while data classes carry a Basket
 * snapshot, a recipe count or one entry.
 */
package com.pelnelor.core.notifier.basket

import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.BasketEntry

/**
 * basketEntry defaults to null, and only the four entry-level events override it as non-null, so
 * callers can read the entry without matching the subclass.
 */
sealed class BasketNotification(open val basketEntry: BasketEntry? = null) {
    object BasketConfirmed : BasketNotification()
    object ComparatorIsReady : BasketNotification()
    object ComparatorIsReset : BasketNotification()
    data class BasketReloaded(val basket: Basket) : BasketNotification()
    object EntriesAltered : BasketNotification()
    object BasketUpdating : BasketNotification()
    data class BasketInit(val basket: Basket) : BasketNotification()
    data class BasketReset(val basket: Basket) : BasketNotification()
    data class BasketUpdated(val basket: Basket) : BasketNotification()
    data class EntryAdded(override val basketEntry: BasketEntry) : BasketNotification()
    data class EntryRemoved(override val basketEntry: BasketEntry) : BasketNotification()
    data class EntryQuantityUpdated(override val basketEntry: BasketEntry) : BasketNotification()
    /**
     * Carries only the new count, not a basket.
     */
    data class RecipeCountChanged(val recipeCount: Int) : BasketNotification()
    data class EntryItemReplaced(override val basketEntry: BasketEntry) : BasketNotification()
    data class RecipesAdded(val basket: Basket) : BasketNotification()
    data class RecipesRemoved(val basket: Basket) : BasketNotification()
    data class RecipesUpdated(val basket: Basket) : BasketNotification()
}
