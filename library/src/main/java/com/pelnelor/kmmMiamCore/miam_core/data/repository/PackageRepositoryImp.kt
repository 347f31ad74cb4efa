/*
 * Implements the core PackageRepository by asking the data source for active packages of a
 * supplier, passing the retailer id as that supplier id.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.core.data.datasource.PackageDataSource
import com.pelnelor.core.data.repository.package_.PackageRepository
import com.pelnelor.core.model.Package

class PackageRepositoryImp(private val packageDataSource: PackageDataSource) : PackageRepository {

    override suspend fun getActivePackageForRetailer(retailerId: String): List<Package> {
        return packageDataSource.getActivePackagesFromSupplierID(retailerId)
    }

}
