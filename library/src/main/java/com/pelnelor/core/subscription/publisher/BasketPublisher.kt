/*
 * Provides a starting basket and takes a callback through which later baskets are sent.
 */
package com.pelnelor.core.subscription.publisher

import com.pelnelor.core.model.SupplierProduct

interface BasketPublisher {
    var initialValue: List<SupplierProduct>

    fun onBasketUpdate(sendUpdateToSDK: (basket: List<SupplierProduct>) -> Unit)
}
