/*
 * Declares the contract for fetching a retailer's active packages as a suspending list lookup.
 */
package com.pelnelor.core.data.repository.package_

import com.pelnelor.core.model.Package

interface PackageRepository {
    suspend fun getActivePackageForRetailer(retailerId: String): List<Package>
}
