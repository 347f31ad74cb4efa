/*
 * Immutable state for basket comparison, holding an optional comparator, a retailer-event flag and
 * the first SDK and supplier baskets.
 */
package com.pelnelor.core.store.basketComparator

import com.pelnelor.core.base.mvi.State
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.SupplierProduct

/**
 * Each field defaults to null or false, so a default instance has no comparator and no first
 * basket.
 */
internal data class BasketComparatorState(
    val comparator: BasketComparator? = null,
    val isProcessingRetailerEvent: Boolean = false,
    val firstSdkActiveBasket: List<BasketEntry>? = null,
    val firstSupplierBasket: List<SupplierProduct>? = null,
) : State
