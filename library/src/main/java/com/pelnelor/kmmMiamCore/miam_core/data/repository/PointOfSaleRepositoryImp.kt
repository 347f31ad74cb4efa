/*
 * Passes point-of-sale lookups to the data source, and keeps one shared pointOfSale string in user
 * preferences through the companion object.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.data.datasource.PointOfSaleDataSource
import com.pelnelor.core.model.PointOfSale
import com.pelnelor.core.services.UserPreferences

class PointOfSaleRepositoryImp(private val pointOfSaleDataSource: PointOfSaleDataSource) : PointOfSaleRepository {
    override suspend fun getPosFormExtId(extId: String, supplierId: String): PointOfSale? {
        return pointOfSaleDataSource.getPosFormExtId(extId, supplierId)
    }

    companion object {
        private const val POINT_OF_SALE_PREF_KEY = "pointOfSale"
        /**
         * Each get reads user preferences under POINT_OF_SALE_PREF_KEY. Assigning null writes
         * nothing, so the stored value stays.
         */
        var pointOfSale: String?
            get() = userSharedPrefService.getStringOrNull(POINT_OF_SALE_PREF_KEY)
            set(value) {
                if (value != null) {
                    userSharedPrefService.putString(POINT_OF_SALE_PREF_KEY, value)
                }
            }

        /**
         * Taken from MiamDI once, when the companion object is first initialised; the getter and
         * setter above use it only when called.
         */
        private val userSharedPrefService: UserPreferences = MiamDI.userPreferences
    }
}
