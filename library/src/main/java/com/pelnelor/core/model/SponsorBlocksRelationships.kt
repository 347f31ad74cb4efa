/*
 * Holds a list of SponsorBlock records as relationship data, encoded through
 * SponsorBlocksSerializer.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable(with = SponsorBlocksSerializer::class)
class SponsorBlocksRelationships(
    override var data: List<SponsorBlock>
) : RelationshipList()
{
    fun buildFromIncluded(includedRecords: List<Record>) {
        // The cast to List<SponsorBlock> does not check elements, so filterIsInstance drops any
        // element that is not a SponsorBlock.
        data = (buildedFromIncluded(includedRecords, SponsorBlock::class) as List<SponsorBlock>)
            .filterIsInstance<SponsorBlock>()
    }
}
