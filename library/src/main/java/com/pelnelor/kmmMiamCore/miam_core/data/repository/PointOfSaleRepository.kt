/*
 * Declares a suspending lookup of a point of sale by external id and supplier id.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.core.model.PointOfSale

interface PointOfSaleRepository {
    suspend fun getPosFormExtId(extId: String, supplierId: String): PointOfSale?
}
