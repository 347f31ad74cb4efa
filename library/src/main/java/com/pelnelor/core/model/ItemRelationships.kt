/*
 * Item relationships whose buildFromIncluded does nothing, so included records are never used.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable
public class ItemRelationships : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {}
}
