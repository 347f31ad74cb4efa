/*
 * Declares a suspending point-of-sale lookup by external id and supplier whose result may be null.
 */
package com.pelnelor.core.data.repository.pointOfSale

import com.pelnelor.core.model.PointOfSale

interface PointOfSaleRepository {

    suspend fun getPosFormExtId(extId:String, supplierId: String): PointOfSale?

}
