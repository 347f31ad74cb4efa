/*
 * Checks JSON:API decoding and encoding through RecordWrapper, using a Json configured like the
 * client's: lenient, with unknown keys ignored. The decode test reads a basket document whose
 * included list holds two basket entries, one item and one record of an unlisted type. It checks
 * that toRecord resolves relationships from that included list, nested ones too. The encode test
 * builds a basket entry that points to an item, wraps it with fromRecord and checks the exact
 * output: a single data key, type and id, only the attributes that were set, and relationships as
 * type/id linkage.
 */
package com.pelnelor.core.model

import com.pelnelor.core.helpers.active
import com.pelnelor.core.helpers.available
import com.pelnelor.core.helpers.forRecipe
import com.pelnelor.core.helpers.price
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RecordWrapperTest {
    // The client's Json (Client.kt): the document is decoded and encoded with it.
    private val client = Json { isLenient = true; ignoreUnknownKeys = true }

    private val basketDocument = """
        {"data": {"id": "1", "type": "baskets",
           "attributes": {"recipes-infos": [{"id": 12, "guests": 4}], "total-price": 9.5},
           "relationships": {"basket-entries": {"data": [{"id": "7", "type": "basket-entries"}, {"id": "8", "type": "basket-entries"}]}}},
         "included": [
           {"id": "7", "type": "basket-entries",
            "attributes": {"name": "tomato", "quantity": 2, "selected-item-id": 5, "recipe-ids": [12], "status": "active"},
            "relationships": {"items": {"data": [{"id": "5", "type": "items"}]}, "selected-item": {"data": {"id": "5", "type": "items"}}}},
           {"id": "8", "type": "basket-entries",
            "attributes": {"name": "salt", "quantity": 1, "recipe-ids": [12], "status": "active"},
            "relationships": {"items": {"data": []}, "selected-item": {"data": null}}},
           {"id": "5", "type": "items", "attributes": {"name": "Tomatoes 1kg", "ean": "321", "unit-price": "2.5"}},
           {"id": "3", "type": "recipe-providers", "attributes": {"name": "unknown type"}}
         ]}
    """

    @Test
    fun documentDecodesToRecordWithRelationshipsFromIncluded() {
        val basket = client.decodeFromString(RecordWrapper.serializer(), basketDocument).toRecord() as Basket

        // The total-price of 9.5 arrives as a Float.
        assertEquals(9.5f, basket.attributes!!.totalPrice)
        assertTrue(basket.hasRecipe("12"))
        val entries = basket.relationships!!.basketEntries!!.data
        // Entries follow the order of the relationship's data, 7 then 8.
        assertEquals(listOf("tomato", "salt"), entries.map { it.name })
        // Nested: the entry's selected item is resolved from the same included list.
        assertEquals("Tomatoes 1kg", entries[0].selectedItem!!.attributes!!.name)
        assertEquals("321", entries[0].relationships!!.items!!.data.single().attributes!!.ean)
        // Empty and null linkage is dropped, so the second entry has no product at the point of sale.
        assertNull(entries[1].relationships!!.selectedItem)
        // Entry 8 has no items and a null selected-item, and it is reported as unavailable.
        assertTrue(entries[1].isUnavailable)
        // The expected 5.0 matches tomato alone, quantity 2 times unit-price 2.5, once salt has
        // been filtered out as unavailable.
        assertEquals(5.0, entries.active().available().forRecipe("12").price(), 0.001)
    }

    @Test
    fun recordEncodesToTheDocumentTheDataSourcesSend() {
        val item = Item("5", ItemAttributes(name = "Tomatoes 1kg"))
        val entry = BasketEntry(
            "7",
            BasketEntryAttributes(quantity = 3, selectedItemId = 5, status = "active"),
            BasketEntryRelationships(ItemRelationshipList(listOf(item)), ItemRelationship(item)),
        )

        val body = client.encodeToJsonElement(RecordWrapper.serializer(), RecordWrapper.fromRecord(entry)).jsonObject

        // The encoded document has no included section, only data.
        assertEquals(setOf("data"), body.keys)
        val data = body["data"]!!.jsonObject
        assertEquals("basket-entries", data["type"]!!.jsonPrimitive.content)
        assertEquals("7", data["id"]!!.jsonPrimitive.content)
        // The comparison is exact, so attributes left at their defaults, such as name, must not
        // appear at all.
        assertEquals(
            client.parseToJsonElement("""{"quantity": 3, "selected-item-id": 5, "status": "active"}"""),
            data["attributes"],
        )
        // Relationships encode as linkage only, so the item's own attributes are not embedded.
        assertEquals(
            client.parseToJsonElement(
                """{"items": {"data": [{"type": "items", "id": "5"}]}, "selected-item": {"data": {"type": "items", "id": "5"}}}"""
            ),
            data["relationships"] as JsonObject,
        )
    }
}
