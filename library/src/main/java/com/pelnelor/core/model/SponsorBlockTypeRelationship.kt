/*
 * Holds one SponsorBlockType as relationship data, encoded through SponsorBlockTypeSerializer.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable(with = SponsorBlockTypeSerializer::class)
class SponsorBlockTypeRelationship(
    override var data: SponsorBlockType
) : Relationship() {
    fun buildFromIncluded(includedRecords: List<Record>) {
        // The result of buildedFromIncluded is cast to SponsorBlockType, so any other result makes
        // this throw ClassCastException.
        data = buildedFromIncluded(includedRecords, SponsorBlockType::class) as SponsorBlockType
    }
}
