package com.pelnelor.core.model

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.serializer

/**
 * AttributesField is base class to create fields parameter base on entity class serializable
 */
@OptIn(InternalSerializationApi::class)
open class AttributesField(
    val t: KClass<*>
) {
    /**
     * Transform a json fields of attributes in list of string
     */
    private fun attributesToChainedString(parentAttributeName: String): List<String> {
        // Looked up on every call; throws if t has no serializer, so t must be a serializable
        // class.
        val recordSerializer = t.serializer()
        val recordDescriptor = recordSerializer.descriptor

        // An absent name gives UNKNOWN_NAME and the next call fails, so t must declare this
        // property.
        val relationshipsIndex = recordDescriptor.getElementIndex(parentAttributeName)
        val relationshipsDescriptor = recordDescriptor.getElementDescriptor(relationshipsIndex)
        // These are serial names in declaration order, so any SerialName value replaces the Kotlin
        // property name.
        return relationshipsDescriptor.elementNames.toList()
    }

    /**
     * List of field name define in included
     */
    private fun includedFields(included: List<String> = defaultIncluded) =
        attributesToChainedString("relationships")
            .intersect(included.toSet())
            .joinToString(",")

    /**
     * List of relationships define in the t class (see constructor) in included
     */
    val includedRelationships: String
        get() =
            defaultIncluded.joinToString(",")

    /**
     * Default included property
     */
    open val defaultIncluded: List<String>
        get() = attributesToChainedString("relationships")

    /**
     * Create a string with all attributes name including into relationship version
     */
    fun fields(included: List<String> = defaultIncluded): String =
        attributesToChainedString("attributes").joinToString(",") +
                "," + includedFields(included)

    /**
     * Name of the fields query parameter for the serial name of the entity
     */
    val fieldParameterName: String
        get() = "fields[${t.serializer().descriptor.serialName}]"
}
