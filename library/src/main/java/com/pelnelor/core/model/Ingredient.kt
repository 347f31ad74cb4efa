/*
 * Ingredient is a serializable record, tagged "ingredients", built either from decoded values or
 * from raw JSON attributes and relationships plus a list of included records. The JSON path
 * decodes attributes, filters the relationships element before decoding it, then resolves
 * relationships against the included records. Callers read required fields through a guard and
 * check the id against the user's ignore list.
 */
package com.pelnelor.core.model

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.services.UserPreferencesInstance
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@SerialName("ingredients")
data class Ingredient(
    override val id: String,
    override val attributes: IngredientAttributes? = null,
    override val relationships: IngredientRelationships? = null
) : Record() {
    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode and copy.
     */
    var recipeId: String? = null

    /**
     * Secondary constructor to handle JsonElements
     */
    constructor(
        id: String,
        attributes: JsonElement?,
        jsonRelationships: JsonElement?,
        includedRecords: List<Record>
    ) : this(
        id = id,
        attributes = decodeAttributes(attributes),
        relationships = decodeRelationships(jsonRelationships)
    ) {
        // Runs after the primary constructor, so it sees the already decoded relationships; it is
        // skipped when the relationships JSON was null.
        relationships?.buildFromIncluded(includedRecords)
    }

    companion object : AttributesField(Ingredient::class) {
        private fun decodeAttributes(attributes: JsonElement?): IngredientAttributes? {
            return attributes?.let { jsonFormat.decodeFromJsonElement<IngredientAttributes>(it) }
        }

        private fun decodeRelationships(jsonRelationships: JsonElement?): IngredientRelationships? {
            return jsonRelationships?.let {
                val filteredRelationships = Relationships.filterEmptyRelationships(it)
                jsonFormat.decodeFromJsonElement<IngredientRelationships>(filteredRelationships)
            }
        }
    }

    /**
     * Name, quantity and unit are required and throw IllegalStateException before the callback
     * runs; a missing pictureUrl only logs an error, after the callback has received an empty
     * string.
     */
    fun ingredientAttributesGuard(callbacks: (name: String, quantity: String, unit: String, pictureUrl: String) -> Unit) {
        val ingredientAttributes = this.attributes ?: throw IllegalStateException("Missing ingredient attributes")

        val name = ingredientAttributes.name ?: throw IllegalStateException("Missing ingredient name")
        val quantity = ingredientAttributes.quantity ?: throw IllegalStateException("Missing ingredient quantity")
        val unit = ingredientAttributes.unit ?: throw IllegalStateException("Missing ingredient unit")
        val pictureUrl = ingredientAttributes.pictureUrl
        if (pictureUrl != null) {
            callbacks(name, quantity, unit, pictureUrl)
        } else {
            callbacks(name, quantity, unit, "")
            LogHandler.error("Missing ingredient pictureUrl")
        }
    }

    /**
     * Empty when attributes or the name is null.
     */
    val name: String
        get() = this.attributes?.name ?: ""

    fun isIgnored(): Boolean {
        val ignoredProducts = UserPreferencesInstance.instance.getListOrNull("ignore_products")
        // False when the preference list is absent.
        return ignoredProducts?.contains(id) ?: false
    }
}
