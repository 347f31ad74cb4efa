/*
 * Singleton relationships object for sponsor block types, where resolving included records changes
 * nothing.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable
object SponsorBlockTypeRelationships : Relationships() {
    override fun buildFromIncluded(includedRecords: List<Record>) {
        // No relationship
    }
}
