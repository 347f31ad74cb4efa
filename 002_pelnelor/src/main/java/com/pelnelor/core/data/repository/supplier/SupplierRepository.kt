package com.pelnelor.core.data.repository.supplier

import com.pelnelor.core.model.Supplier

interface SupplierRepository {
    /**
     * Nullable result: callers must handle an unknown supplier id.
     */
    suspend fun getSupplier(supplierId: String): Supplier?

    suspend fun notifyPaidBasket(basketToken: String, price: String)

    suspend fun notifyConfirmBasket(basketToken: String)
}
