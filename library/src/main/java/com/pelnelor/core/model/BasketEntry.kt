/*
 * Models one basket entry as a serializable record. It derives the name, quantity, price and
 * status flags that the basket helpers filter on from its attributes and relationships. Missing
 * data falls back to empty, zero or null. Quantity and status updates return copies instead of
 * changing the entry.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("basket-entries")
data class BasketEntry(
    override val id: String,
    override val attributes: BasketEntryAttributes? = null,
    override val relationships: BasketEntryRelationships? = null,
) : Record() {

    /**
     * Not serialized, and data class copy() does not carry it, so every copy starts at false.
     */
    @Transient
    var needPatch: Boolean = false

    @Transient
    var sponsored: Boolean = false

    val name: String get() = attributes?.name ?: ""
    val quantity: Int get() = attributes?.quantity ?: 0
    val recipeCount: Int get() = attributes?.recipeIds?.size ?: 0
    val selectedItem: Item? get() = relationships?.selectedItem?.data

    /** The selected item's price, 0.0 when unknown. */
    val unitPrice: Double
        get() = selectedItem?.attributes?.let { it.unitPrice?.toDoubleOrNull() ?: it.price?.toDoubleOrNull() } ?: 0.0
    /**
     * For example, a unit price of 2.5 and a quantity of 3 give 7.5; an entry with no selected
     * item gives 0.0.
     */
    val absolutePrice: Double get() = unitPrice * quantity

    private val status get() = attributes?.status

    // isInitial and isInBasket are read both as properties and as calls.
    @get:JvmName("getIsInitial")
    val isInitial: Boolean get() = status == STATUS_INITIAL
    /**
     * Without the JvmName above, the property getter and this function would both compile to
     * isInitial() on the JVM.
     */
    fun isInitial() = isInitial

    @get:JvmName("getIsInBasket")
    val isInBasket: Boolean get() = status == STATUS_ACTIVE
    fun isInBasket() = isInBasket

    val isDeleted: Boolean get() = status == STATUS_DELETED
    val isOftenDeleted: Boolean get() = status == STATUS_OFTEN_DELETED

    /** Ignored on the server, or marked ignored locally through entryType. */
    val isIgnored: Boolean get() = status == STATUS_IGNORED || attributes?.entryType == STATUS_IGNORED

    /** No product of the point of sale was selected for this entry. */
    val isUnavailable: Boolean get() = selectedItem == null

    val itemsCountOrZero: Int get() = relationships?.items?.data?.size ?: 0
    /**
     * True only with two or more items: 2 items give true, 1 or none give false.
     */
    val isSubstitutable: Boolean get() = itemsCountOrZero > 1

    /**
     * Needs a selected item and a status of initial or active; deleted, often deleted and ignored
     * statuses give false.
     */
    val canBeAdded: Boolean get() = !isUnavailable && (isInitial || isInBasket)

    /**
     * When attributes is null, the copy keeps null, so quantity still reads 0; needPatch and
     * sponsored reset to false in the copy.
     */
    fun updateQuantity(quantity: Int): BasketEntry = copy(attributes = attributes?.copy(quantity = quantity))

    fun updateStatus(status: String): BasketEntry = copy(attributes = attributes?.copy(status = status))

    companion object : AttributesField(BasketEntry::class) {
        const val STATUS_INITIAL = "initial"
        const val STATUS_ACTIVE = "active"
        const val STATUS_DELETED = "deleted"
        const val STATUS_IGNORED = "ignored"
        const val STATUS_OFTEN_DELETED = "often_deleted"
    }
}

/**
 * Every field is nullable with a null default, so absent JSON keys still decode; recipe ids arrive
 * as Ints.
 */
@Serializable
data class BasketEntryAttributes(
    val name: String? = null,
    val quantity: Int? = null,
    @SerialName("selected-item-id") val selectedItemId: Int? = null,
    @SerialName("recipe-ids") val recipeIds: List<Int>? = null,
    val status: String? = null,
    @SerialName("entry-type") val entryType: String? = null,
) : Attributes()
