/*
 * Holds an ingredient relationship list whose data can be swapped for the matching included
 * records; its serializer hands encoding to the list itself.
 */
package com.pelnelor.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializable(with = IngredientRelationshipListSerializer::class)
class IngredientRelationshipList(override var data: List<Ingredient>) : RelationshipList() {
    fun buildFromIncluded(includedRecords: List<Record>) {
        // filterIsInstance narrows the built records to Ingredient, the type data holds.
        data = buildedFromIncluded(includedRecords, Ingredient::class).filterIsInstance<Ingredient>()
    }
}

@Serializer(forClass = IngredientRelationshipList::class)
internal object IngredientRelationshipListSerializer : KSerializer<IngredientRelationshipList> {
    override fun serialize(encoder: Encoder, value: IngredientRelationshipList) {
        value.serialize(encoder)
    }
}
