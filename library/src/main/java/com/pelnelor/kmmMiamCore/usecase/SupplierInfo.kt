/*
 * Holds one supplier identifier as a string; as a data class, two instances are equal when their
 * ids match.
 */
package com.pelnelor.kmmMiamCore.usecase

data class SupplierInfo(
    val supplierId: String
)
