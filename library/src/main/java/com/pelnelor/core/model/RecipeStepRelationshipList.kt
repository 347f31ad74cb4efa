/*
 * Holds a recipe's step list and fills it from the document's included records; Recipe.sortedStep
 * then orders these steps by step number.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RecipeStepRelationshipListSerializer::class)
class RecipeStepRelationshipList(override var data: List<RecipeStep>) : RelationshipList() {
    fun buildFromIncluded(includedRecords: List<Record>) {
        data = buildedFromIncluded(includedRecords, RecipeStep::class).filterIsInstance<RecipeStep>()
    }
}

@Serializer(forClass = RecipeStepRelationshipList::class)
internal object RecipeStepRelationshipListSerializer : KSerializer<RecipeStepRelationshipList> {
    /**
     * Encoding goes through the list's own serialize method, the same path the ingredient and
     * recipe lists use.
     */
    override fun serialize(encoder: Encoder, value: RecipeStepRelationshipList) {
        value.serialize(encoder)
    }
}
