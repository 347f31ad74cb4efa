package com.pelnelor.core.store.basketComparator

import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.SupplierProduct
import com.pelnelor.core.notifier.basket.BasketNotification

/**
 * Main interface for managing and updating the basket state.
 * Provides methods for updating the basket based on SDK and Supplier events,
 * ensuring that the basket is in sync with either the SDK or the retailer.
 */
internal interface BasketComparatorStore {
    /**
     * Update the basket, ensuring that the basket items are at the specified quantities.
     * Any differences in quantities will be adjusted by adding or removing items as necessary.
     *
     * @param sdkActiveBasket List of [BasketEntry] representing the current active SDK basket state.
     */
    fun basketChange(sdkActiveBasket: List<BasketEntry>)

    /**
     * Process a basket event coming from the Supplier.
     *
     * @param retailerBasket List of [SupplierProduct] representing the current Supplier basket state.
     */
    fun processSupplierEvent(retailerBasket: List<SupplierProduct>)

    /**
     * Update the basket based on a [BasketNotification] received from the SDK.
     * This method processes the notification to determine whether an item should be added to or removed from the basket.
     *
     * @param notification The [BasketNotification] containing details about the basket update event, including the item and quantity.
     */
    fun handleSdkBasketNotification(notification: BasketNotification)
    /**
     * The first SDK basket is given as BasketEntry items, the same type held in
     * firstSdkActiveBasket.
     */
    fun initFirstSdkBasket(sdkActiveBasket: List<BasketEntry>)
    /**
     * The supplier basket comes as SupplierProduct items, a different type from the SDK side, so
     * each side has its own init method.
     */
    fun initFirstSupplierBasket(supplierBasket: List<SupplierProduct>)
    /**
     * Takes no arguments, so it must work from data stored earlier, such as the baskets passed to
     * the two init methods above.
     */
    fun initIfPossible()

    /**
     * Takes no input and returns nothing, so callers get no report of what was reset.
     */
    fun reset()

    /**
     * Sends a list of [SupplierProduct] to the Supplier.
     * This method triggers the event for sending updates about products to the Supplier's system.
     *
     * @param itemsToAdd List of [SupplierProduct] to be sent to the retailer.
     */
    fun sendUpdateToSupplier(itemsToAdd: List<SupplierProduct>)

    /**
     * Sends a list of [AlterQuantityBasketEntry] to the SDK.
     * This method triggers the event for sending updates about basket entries to the SDK.
     *
     * @param entriesToRemove List of [AlterQuantityBasketEntry] to be sent to the SDK.
     */
    fun sendUpdateToSdk(entriesToRemove: List<AlterQuantityBasketEntry>)
}
