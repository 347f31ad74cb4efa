package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PackageDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.Package

class PackageRepositoryImp(private val packageDataSource: PackageDataSource) : PackageRepository {

    /**
     * The retailer id is passed through as the supplier id that the data source filters on.
     */
    override suspend fun getActivePackageForRetailer(retailerId: String): List<Package> {
        return packageDataSource.getActivePackagesFromSupplierID(retailerId)
    }

}
