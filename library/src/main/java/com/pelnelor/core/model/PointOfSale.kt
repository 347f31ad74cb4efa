/*
 * Models the "point-of-sales" record, with optional name, ext-id and supplier-id, and the document
 * that carries a list of them.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("point-of-sales")
data class PointOfSale(
    override val id: String,
    override val attributes: PointOfSaleAttributes? = null,
    override val relationships: PointOfSaleRelationships? = null,
) : Record()

@Serializable
data class PointOfSaleAttributes(
    val name: String? = null,
    @SerialName("ext-id") val extId: String? = null,
    @SerialName("supplier-id") val supplierId: String? = null,
) : Attributes()

/**
 * With no relationships declared, the base buildFromIncluded, which does nothing, is used.
 */
@Serializable
class PointOfSaleRelationships : Relationships()

/** The list document of the point-of-sales call. */
@Serializable
data class PointOfSales(val data: List<PointOfSale>)
