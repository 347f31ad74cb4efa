/*
 * Holds a list of Sponsor records as relationship data, encoded through SponsorListSerializer.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable(with = SponsorListSerializer::class)
class SponsorListRelationship(
    override var data: List<Sponsor>
) : RelationshipList() {
    fun buildFromIncluded(includedRecords: List<Record>) {
        // The cast to List<Sponsor> does not check elements, so filterIsInstance keeps only
        // Sponsor elements.
        data = (buildedFromIncluded(includedRecords, Sponsor::class) as List<Sponsor>)
            .filterIsInstance<Sponsor>()
    }
}
