/*
 * Takes a basket, as a list of supplier products, through receive.
 */
package com.pelnelor.core.subscription.subscriber

import com.pelnelor.core.model.SupplierProduct

interface BasketSubscriber {
    fun receive(event: List<SupplierProduct>)
}
