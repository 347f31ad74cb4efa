/*
 * Declares the operations for reporting basket updates to a supplier and for fetching a supplier.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.Supplier

interface SupplierDataSource {

    /**
     * price may be omitted, and then it defaults to null.
     */
    suspend fun notifyBasketUpdated(
        basketToken: String,
        supplierId: String,
        status: String,
        price: String? = null
    )

    suspend fun getSupplier(supplierId: String): Supplier
}
