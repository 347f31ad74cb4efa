/*
 * Declares a suspending point-of-sale lookup by external id and supplier id that may return null.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.PointOfSale

interface PointOfSaleDataSource {
    suspend fun getPosFormExtId(extId: String, supplierId: String): PointOfSale?
}
