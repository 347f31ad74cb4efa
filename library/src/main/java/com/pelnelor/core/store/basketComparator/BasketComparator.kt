/*
 * Keeps an immutable map from external product id to BasketComparisonItem and turns the difference
 * between two such maps into sync actions. Each update copies the map into a BasketComparatorData,
 * applies the incoming basket there and returns a new comparator. Callers keep the previous
 * comparator and call previous.resolveFromSDK(new) or previous.resolveFromSupplier(new) to get
 * what to push.
 */
package com.pelnelor.core.store.basketComparator

import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.SupplierProduct

data class BasketComparator(
    val extIdToComparisonItem: Map<String, BasketComparisonItem> = emptyMap<String, BasketComparisonItem>(),
) {
    /**
     * Fills the map from both baskets at once, supplier products first and then SDK entries, so
     * SDK-only products survive the supplier pass.
     */
    fun init(
        supplierBasket: List<SupplierProduct>,
        sdkActiveBasket: List<BasketEntry>,
    ): BasketComparator {
        val comparatorData = BasketComparatorData()
        comparatorData.init(supplierBasket, sdkActiveBasket)
        return copy(
            extIdToComparisonItem = comparatorData.extIdToComparisonItem,
        )
    }

    override fun toString(): String = extIdToComparisonItem.toString()

    fun updateReceivedFromSDK(sdkActiveBasket: List<BasketEntry>): BasketComparator {
        // toMutableMap copies the map, so this comparator keeps the previous state that
        // resolveFromSDK compares against.
        val newComparatorData = BasketComparatorData(extIdToComparisonItem.toMutableMap())
        newComparatorData.updateMapFromSdk(sdkActiveBasket)
        return copy(
            extIdToComparisonItem = newComparatorData.extIdToComparisonItem,
        )
    }

    /**
     * The receiver is the older snapshot. Added or updated products come before removed ones, and
     * a key in both maps may add one product from each pass.
     */
    fun resolveFromSDK(newBasketComparator: BasketComparator): List<SupplierProduct> {
        val toPushToSupplier = mutableListOf<SupplierProduct>()

        toPushToSupplier.addAll(addedOrUpdatedFromSDK(newBasketComparator))
        toPushToSupplier.addAll(removedFromSDK(newBasketComparator))

        return toPushToSupplier
    }

    private fun addedOrUpdatedFromSDK(newBasketComparator: BasketComparator) = newBasketComparator.extIdToComparisonItem.entries.mapNotNull { entry ->
        val newCompItem = entry.value
        val previousCompItem = extIdToComparisonItem[entry.key]
        newCompItem.retailerProductAddedOrUpdatedFromMiam(previousCompItem)
    }

    private fun removedFromSDK(newBasketComparator: BasketComparator) = extIdToComparisonItem.entries.mapNotNull { entry ->
        val previousCompItem = entry.value
        val newCompItem = newBasketComparator.extIdToComparisonItem[entry.key]
        previousCompItem.retailerProductsRemovedFromMiam(newCompItem)
    }

    fun updateReceivedFromSupplier(supplierBasket: List<SupplierProduct>): BasketComparator {
        val newComparatorData = BasketComparatorData(extIdToComparisonItem.toMutableMap())
        // Zero-quantity lines are dropped first, so their items are deleted just like products
        // missing from the supplier basket.
        newComparatorData.updateMapFromSupplier(supplierBasket.filter { it.quantity > 0 })
        return copy(
            extIdToComparisonItem = newComparatorData.extIdToComparisonItem,
        )
    }

    /**
     * Only keys of the older snapshot are walked, so an item found only in newComparator yields
     * nothing here.
     */
    fun resolveFromSupplier(newComparator: BasketComparator): List<AlterQuantityBasketEntry> {
        val destination: MutableList<AlterQuantityBasketEntry> = mutableListOf()

        for (entry in extIdToComparisonItem.entries) {
            val previousCompItem = entry.value
            val newCompItem = newComparator.extIdToComparisonItem[entry.key]
            // A product gone from the supplier basket is treated as the same product with quantity 0
            destination.addAll(
                newCompItem?.miamProductRemoved() ?: previousCompItem
                    .copy(
                        supplierProduct = SupplierProduct(
                            previousCompItem.supplierId,
                            0,
                        ),
                    )
                    .miamProductRemoved(),
            )
        }

        return destination
    }
}
