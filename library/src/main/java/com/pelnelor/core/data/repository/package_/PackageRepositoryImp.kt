/*
 * Delegates each package lookup straight to the injected data source, adding no caching or
 * filtering.
 */
package com.pelnelor.core.data.repository.package_

import com.pelnelor.core.data.datasource.PackageDataSource
import com.pelnelor.core.model.Package

class PackageRepositoryImp(
    private val packageDataSource : PackageDataSource
    ) : PackageRepository {

    override suspend fun getActivePackageForRetailer(retailerId: String): List<Package> {
        // The retailer id is forwarded unchanged as the supplier id.
        return packageDataSource.getActivePackagesFromSupplierID(supplierId = retailerId)
    }
}
