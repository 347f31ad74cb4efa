/*
 * Holds a list of Item relationships; buildFromIncluded rebuilds data from the included records
 * and silently drops any result that is not an Item.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable(with = ItemRelationshipListSerializer::class)
public class ItemRelationshipList(
    override var data: List<Item>
) : RelationshipList() {

    public fun buildFromIncluded(includedRecords: List<Record>) {
        data = buildedFromIncluded(includedRecords, Item::class).filterIsInstance<Item>()
    }
}
