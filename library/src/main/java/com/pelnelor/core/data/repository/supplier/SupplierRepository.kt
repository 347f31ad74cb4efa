/*
 * Declares suspending calls to fetch a Supplier by id and send paid or confirmed notices for a
 * basket token.
 */
package com.pelnelor.core.data.repository.supplier

import com.pelnelor.core.model.Supplier

interface SupplierRepository {
    suspend fun getSupplier(supplierId: String): Supplier

    suspend fun notifyPaidBasket(basketToken: String, price: String)

    suspend fun notifyConfirmBasket(basketToken: String)
}
