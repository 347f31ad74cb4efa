package com.pelnelor.core.store.basketComparator

import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.SupplierProduct

/**
 * One retailer product (its extId) seen from both sides: the retailer's line and the SDK entries
 * (entry id to quantity) whose selected item carries that extId.
 */
data class BasketComparisonItem(
    val supplierId: String,
    val productName: String? = null,
    val imageURL: String? = null,
    val supplierProduct: SupplierProduct? = null,
    val sdkBasketEntryIds: Map<String, Int> = emptyMap(),
) {
    private val sdkQuantity get() = sdkBasketEntryIds.values.sum()
    private val supplierQuantity get() = supplierProduct?.quantity ?: 0

    fun addMiamEntry(entry: BasketEntry) =
        copy(sdkBasketEntryIds = sdkBasketEntryIds + (entry.id to (entry.attributes?.quantity ?: 0)))

    private fun toSupplier(quantity: Int) = SupplierProduct(supplierId, maxOf(quantity, 0), productName, imageURL)

    /** Called on the new item: the SDK quantity grew or changed while staying above zero. */
    fun retailerProductAddedOrUpdatedFromMiam(previous: BasketComparisonItem?): SupplierProduct? {
        val delta = sdkQuantity - (previous?.sdkQuantity ?: 0)
        return if (sdkQuantity > 0 && delta != 0) toSupplier(supplierQuantity + delta) else null
    }

    /** Called on the previous item: the SDK no longer holds any of this product. */
    fun retailerProductsRemovedFromMiam(new: BasketComparisonItem?): SupplierProduct? =
        if (sdkQuantity > 0 && (new?.sdkQuantity ?: 0) == 0) toSupplier((new ?: this).supplierQuantity - sdkQuantity) else null

    /** The retailer holds fewer than the SDK entries: lower them, entry by entry, to match. */
    fun miamProductRemoved(): List<AlterQuantityBasketEntry> {
        var excess = sdkQuantity - supplierQuantity
        return sdkBasketEntryIds.mapNotNull { (id, quantity) ->
            val removed = minOf(quantity, excess)
            excess -= removed
            if (removed > 0) AlterQuantityBasketEntry(id, -removed) else null
        }
    }
}
