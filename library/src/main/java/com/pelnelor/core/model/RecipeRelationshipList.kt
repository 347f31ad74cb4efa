/*
 * Holds a recipe relationship list, as packages use, and replaces its id-and-type linkage with the
 * matching included recipes; encoding is handed to the list's own serialize.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RecipeRelationshipListSerializer::class)
class RecipeRelationshipList(override var data: List<Recipe>) : RelationshipList() {
    fun buildFromIncluded(includedRecords: List<Record>) {
        // Records that are not Recipe are filtered out of the result.
        data = buildedFromIncluded(includedRecords, Recipe::class).filterIsInstance<Recipe>()
    }
}

@Serializer(forClass = RecipeRelationshipList::class)
internal object RecipeRelationshipListSerializer : KSerializer<RecipeRelationshipList> {
    override fun serialize(encoder: Encoder, value: RecipeRelationshipList) {
        value.serialize(encoder)
    }
}
