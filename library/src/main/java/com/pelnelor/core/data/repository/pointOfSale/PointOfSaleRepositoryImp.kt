/*
 * Forwards point-of-sale lookups to the data source and keeps a current point-of-sale string in
 * user preferences through a companion property that every instance shares.
 */
package com.pelnelor.core.data.repository.pointOfSale

import com.pelnelor.core.data.datasource.PointOfSaleDataSource
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.PointOfSale
import com.pelnelor.core.services.UserPreferences

class PointOfSaleRepositoryImp(private val pointOfSaleDataSource: PointOfSaleDataSource) :
    PointOfSaleRepository {

    override suspend fun getPosFormExtId(extId: String, supplierId: String): PointOfSale? {
        return pointOfSaleDataSource.getPosFormExtId(extId = extId, supplierId = supplierId)
    }

    companion object {
        private const val POINT_OF_SALE_PREF_KEY = "pointOfSale"
        /**
         * Resolved once when the companion initializes, so user preferences must be available by
         * then.
         */
        private val userSharedPrefService: UserPreferences = MiamDI.userPreferences
        var pointOfSale: String?
            get() =
                userSharedPrefService.getStringOrNull(POINT_OF_SALE_PREF_KEY)
            set(value) {
                // A null assignment is ignored, so the previously stored value stays readable.
                value?.let {
                    userSharedPrefService.putString(
                        POINT_OF_SALE_PREF_KEY,
                        it
                    )
                }
            }
    }
}
