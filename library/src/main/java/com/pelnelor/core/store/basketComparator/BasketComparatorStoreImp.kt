/*
 * Syncs two baskets through a BasketComparator. Each SDK BasketReloaded and each retailer basket
 * update builds a new comparator. The difference from the previous comparator is then sent to the
 * other side. One mutable state, replaced on every step, is written from notifier callbacks and
 * from the completion of the SDK update use case.
 */
package com.pelnelor.core.store.basketComparator

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.helpers.active
import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.SupplierProduct
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.usecase.basket.UpdateBasketWithEntriesDifferentialUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Keeps the host's basket and the SDK basket in step. It is ready (ComparatorIsReady) once both
 * first baskets are known; while a retailer event is applied, SDK changes are not sent back.
 */
internal class BasketComparatorStoreImp private constructor() : BasketComparatorStore, CoroutineScope by MainScope() {
    /**
     * Replaced by a copy at every step, never changed in place.
     */
    private var state = BasketComparatorState()

    init {
        MiamDI.basketNotifier.listen { handleSdkBasketNotification(it) }
        MiamDI.basketPublisher.run {
            onBasketUpdate { processSupplierEvent(it) }
            // The publisher's current value seeds the retailer side, so the comparator can be
            // built on the first SDK reload.
            initFirstSupplierBasket(initialValue)
        }
    }

    override fun handleSdkBasketNotification(notification: BasketNotification) {
        // Every other notification is ignored, ComparatorIsReady pushed by this class included.
        // Reloads during a retailer event are dropped, and the basketChange at the end of
        // sendUpdateToSdk covers them.
        if (notification !is BasketNotification.BasketReloaded || state.isProcessingRetailerEvent) return
        // Only active entries count; a basket without entry relationships gives an empty list.
        val entries = notification.basket.relationships?.basketEntries?.data.orEmpty().active()
        if (state.comparator == null) initFirstSdkBasket(entries) else basketChange(entries)
    }

    override fun basketChange(sdkActiveBasket: List<BasketEntry>) {
        val comparator = state.comparator ?: return
        val newComparator = comparator.updateReceivedFromSDK(sdkActiveBasket)
        // Keyed by extId so that each changed product replaces the supplier product of its own
        // comparison item.
        val toSupplier = comparator.resolveFromSDK(newComparator).associateBy { it.id }
        // What is sent is what the retailer will hold, so the next retailer event is no change.
        state = state.copy(comparator = newComparator.copy(extIdToComparisonItem = newComparator.extIdToComparisonItem
            .mapValues { (extId, item) -> toSupplier[extId]?.let { item.copy(supplierProduct = it) } ?: item }))
        // Nothing is sent when no product changed.
        if (toSupplier.isNotEmpty()) sendUpdateToSupplier(toSupplier.values.toList())
    }

    override fun processSupplierEvent(retailerBasket: List<SupplierProduct>) {
        // Until the comparator exists, a retailer basket only replaces the first one kept for
        // init.
        val comparator = state.comparator ?: return initFirstSupplierBasket(retailerBasket)
        val newComparator = comparator.updateReceivedFromSupplier(retailerBasket)
        // The difference between the old and new comparator gives the SDK entry changes that the
        // retailer basket implies.
        val toSdk = comparator.resolveFromSupplier(newComparator)
        state = state.copy(comparator = newComparator)
        if (toSdk.isNotEmpty()) sendUpdateToSdk(toSdk)
    }

    override fun initFirstSdkBasket(sdkActiveBasket: List<BasketEntry>) {
        state = state.copy(firstSdkActiveBasket = sdkActiveBasket)
        initIfPossible()
    }

    override fun initFirstSupplierBasket(supplierBasket: List<SupplierProduct>) {
        state = state.copy(firstSupplierBasket = supplierBasket)
        initIfPossible()
    }

    override fun initIfPossible() {
        // Builds once: first baskets stored later do not rebuild the comparator.
        if (state.comparator != null) return
        val sdkBasket = state.firstSdkActiveBasket ?: return
        val supplierBasket = state.firstSupplierBasket ?: return
        state = state.copy(comparator = BasketComparator().init(supplierBasket, sdkBasket))
        LogHandler.info("[BasketComparator] ready ${state.comparator}")
        MiamDI.basketNotifier.push(BasketNotification.ComparatorIsReady)
    }

    /** Forgets the SDK side; the retailer's last known basket is kept for the next init. */
    override fun reset() {
        // Takes the retailer products from the built comparator; if none was built, the stored
        // first retailer basket stays.
        val supplierBasket = state.comparator?.extIdToComparisonItem?.values?.mapNotNull { it.supplierProduct }
        state = BasketComparatorState(firstSupplierBasket = supplierBasket ?: state.firstSupplierBasket)
        MiamDI.basketNotifier.push(BasketNotification.ComparatorIsReset)
    }

    override fun sendUpdateToSupplier(itemsToAdd: List<SupplierProduct>) {
        LogHandler.info("[BasketComparator] to retailer $itemsToAdd")
        MiamDI.basketSubscriber.receive(itemsToAdd)
    }

    override fun sendUpdateToSdk(entriesToRemove: List<AlterQuantityBasketEntry>) {
        LogHandler.info("[BasketComparator] to SDK $entriesToRemove")
        // Set before the use case starts, so the reload it causes is not sent back as an SDK
        // change.
        state = state.copy(isProcessingRetailerEvent = true)
        // The completion runs whether the update succeeds or fails. It clears the flag and
        // compares the current SDK basket once, so changes muted meanwhile still reach the
        // retailer.
        UpdateBasketWithEntriesDifferentialUseCase().invoke(entriesToRemove).invokeOnCompletion {
            state = state.copy(isProcessingRetailerEvent = false)
            basketChange(MiamDI.basketStore.entries.active())
        }
    }

    companion object {
        @Volatile
        private var instance: BasketComparatorStoreImp? = null

        /**
         * The first call builds the instance and registers its listeners; later calls return that
         * instance.
         */
        fun initialise(): BasketComparatorStore = instance ?: BasketComparatorStoreImp().also { instance = it }
    }
}
