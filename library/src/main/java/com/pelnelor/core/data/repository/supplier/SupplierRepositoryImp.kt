/*
 * Reads suppliers and reports basket status changes through the data source. It sends the supplier
 * id from MiamDI.environment and a fixed status string.
 */
package com.pelnelor.core.data.repository.supplier

import com.pelnelor.core.data.datasource.SupplierDataSource
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.Supplier

class SupplierRepositoryImp(private val supplierDataSource: SupplierDataSource) : SupplierRepository {

    override suspend fun getSupplier(supplierId: String): Supplier = supplierDataSource.getSupplier(supplierId)

    /**
     * The supplier id is read from MiamDI.environment on every call rather than kept in the
     * repository.
     */
    override suspend fun notifyPaidBasket(basketToken: String, price: String) =
        supplierDataSource.notifyBasketUpdated(basketToken, MiamDI.environment.supplierId, PAID, price)

    /**
     * Unlike notifyPaidBasket, this call passes no price.
     */
    override suspend fun notifyConfirmBasket(basketToken: String) =
        supplierDataSource.notifyBasketUpdated(basketToken, MiamDI.environment.supplierId, CONFIRMED)

    private companion object {
        const val PAID = "paid"
        const val CONFIRMED = "confirmed"
    }
}
