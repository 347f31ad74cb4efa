/*
 * Serializable links from a basket entry to its items and its selected item, the latter read from
 * the key selected-item.
 */
package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketEntryRelationships(
    var items: ItemRelationshipList? = null,
    @SerialName("selected-item")
    var selectedItem: ItemRelationship? = null
) : Relationships() {

    /**
     * Resolves each non-null link against the included records; links that are unset are skipped
     * and stay null.
     */
    override fun buildFromIncluded(includedRecords: List<Record>) {
        items?.buildFromIncluded(includedRecords)
        selectedItem?.buildFromIncluded(includedRecords)
    }
}
