/*
 * Wraps a single Item relationship; buildFromIncluded replaces data with buildedFromIncluded's
 * result, and a non-Item result makes the cast throw.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable(with = ItemRelationshipSerializer::class)
public class ItemRelationship(
    override var data: Item
) : Relationship() {

    public fun buildFromIncluded(includedRecord: List<Record>) {
        data = buildedFromIncluded(includedRecord, Item::class) as Item
    }
}
