package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.Package

/**
 * The nullable list means callers must handle absence as well as an empty list.
 */
interface PackageDataSource {
    suspend fun getActivePackagesFromSupplierID(supplierId: String): List<Package>?
}
