/*
 * Declares the "items" JSON:API record and its attributes; the @SerialName value is the "type"
 * that selects Item when a resource is decoded as a Record.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("items")
data class Item(
    override val id: String,
    override val attributes: ItemAttributes? = null,
    override val relationships: ItemRelationships? = null,
) : Record() {
    /**
     * The companion extends AttributesField with this class, so Item itself can be passed wherever
     * an AttributesField is expected.
     */
    companion object : AttributesField(Item::class)
}

/** name and ean feed non-null texts. Prices are text; the client overwrites them from the price call. */
@Serializable
data class ItemAttributes(
    val ean: String = "",
    @SerialName("ext-id") val extId: String? = null,
    val name: String = "",
    val brand: String? = null,
    val image: String? = null,
    @SerialName("description") val itemDescription: String? = null,
    @SerialName("capacity-volume") val capacityVolume: String? = null,
    @SerialName("capacity-unit") val capacityUnit: String? = null,
    @SerialName("unit-price") val unitPrice: String? = null,
    val price: String? = null,
    @SerialName("price-ht") val priceHT: String? = null,
) : Attributes()
