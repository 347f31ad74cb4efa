/*
 * Mutable working copy that merges the supplier basket and the SDK basket into one map keyed by
 * external id. A supplier update adds or refreshes items and then drops keys missing from the
 * supplier list. An SDK update merges entries and then rebuilds each item's map of SDK entry ids
 * to quantities. init runs the supplier pass and only the adding half of the SDK pass.
 */
package com.pelnelor.core.store.basketComparator

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.SupplierProduct

internal data class BasketComparatorData(
    val extIdToComparisonItem: MutableMap<String, BasketComparisonItem> = linkedMapOf(),
) {
    fun init(supplierBasket: List<SupplierProduct>, sDKActiveBasket: List<BasketEntry>) {
        updateMapFromSupplier(supplierBasket)
        addOrUpdateEntryFromSdk(sDKActiveBasket)
    }

    /**
     * Items are added before any are deleted. With map {A, B} and supplier [B, C], C is added, B
     * is refreshed and A is removed, leaving {B, C}.
     */
    fun updateMapFromSupplier(supplierBasket: List<SupplierProduct>) {
        addOrUpdateEntryFromSupplier(supplierBasket)
        deleteEntryInMapFromSupplier(supplierBasket)
    }

    private fun addOrUpdateEntryFromSupplier(supplierProducts: List<SupplierProduct>) {
        for (supplierProduct in supplierProducts) {
            val item = extIdToComparisonItem[supplierProduct.id]
                ?: BasketComparisonItem(
                    supplierProduct.id,
                    productName = supplierProduct.name,
                    supplierProduct.imageURL,
                )
            extIdToComparisonItem[supplierProduct.id] = item.copy(supplierProduct = supplierProduct)
        }
    }

    private fun deleteEntryInMapFromSupplier(supplierBasket: List<SupplierProduct>) {
        // Keys are copied to a list so entries can be removed inside the loop without a
        // ConcurrentModificationException.
        for (extId in extIdToComparisonItem.keys.toList()) {
            val compItem = extIdToComparisonItem[extId]
            val itemInRetailerBasket = supplierBasket.firstOrNull { supplierProduct -> supplierProduct.id == extId }
            if (itemInRetailerBasket == null && compItem != null) {
                extIdToComparisonItem.remove(extId)
            }
        }
    }

    fun updateMapFromSdk(sdkActiveBasket: List<BasketEntry>) {
        addOrUpdateEntryFromSdk(sdkActiveBasket)
        deleteEntryInMapFromSdk(sdkActiveBasket)
    }

    private fun addOrUpdateEntryFromSdk(sdkActiveBasket: List<BasketEntry>) {
        for (basketEntry in sdkActiveBasket) {
            // Entries with no selected item extId are skipped and never enter the map.
            val extId = basketEntry.selectedItem?.attributes?.extId ?: continue
            // A new item takes its image from the related item whose id matches the entry's
            // selectedItemId.
            val item = extIdToComparisonItem[extId]
                ?: BasketComparisonItem(
                    extId,
                    productName = basketEntry.name,
                    imageURL = basketEntry.relationships?.items?.data?.firstOrNull { it.id == basketEntry.attributes?.selectedItemId.toString() }?.attributes?.image,
                )
            extIdToComparisonItem[extId] = item.addMiamEntry(basketEntry)
        }
    }

    private fun deleteEntryInMapFromSdk(sdkActiveBasket: List<BasketEntry>) {
        // Nothing is removed here. An extId with no matching SDK entry keeps its item, but with an
        // empty sdkBasketEntryIds map.
        for (extId in extIdToComparisonItem.keys.toList()) {
            val compItem = extIdToComparisonItem[extId]
            if (compItem != null) {
                // Only positive quantities count, which also means attributes and quantity are
                // non-null for the !! calls. A repeated entry id keeps its last quantity.
                val sdkBasketEntryIds = sdkActiveBasket
                    .filter { it.selectedItem != null && it.selectedItem?.attributes?.extId.toString() == extId && (it.attributes?.quantity ?: 0) > 0 }
                    .associate { it.id to it.attributes!!.quantity!! }
                extIdToComparisonItem[extId] = compItem.copy(sdkBasketEntryIds = sdkBasketEntryIds)
            } else {
                LogHandler.error("BasketComparatorData - deleteEntryInMapFromSDK - extId $extId not found")
            }
        }
    }
}
