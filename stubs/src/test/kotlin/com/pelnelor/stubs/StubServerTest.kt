// Tests of the stand-in backend's computations (stubs/).
package com.pelnelor.stubs

import kotlinx.serialization.json.*
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

class StubServerTest {
    companion object {
        val server = StubServer.start(0)
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun call(method: String, path: String, body: String = "") = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("http://localhost:${server.port}/api/v1/$path")).header("Authorization", "user_id tester")
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()
    ).body().let { Json.parseToJsonElement(it).jsonObject }

    private fun JsonObject.total() = this["data"]!!.jsonObject["attributes"]!!.jsonObject["total-price"]!!.jsonPrimitive.double

    @Test
    fun basketTotalComesFromSeedPricesPerStoreAndGuests() {
        for ((pos, expected) in listOf("1" to 15.83, "2" to 16.41)) {
            val id = call("GET", "baskets/current?point_of_sale_id=$pos")["data"]!!.jsonObject["id"]!!.jsonPrimitive.content
            val basket = call("POST", "baskets/$id/recipes?light_mode=false", """{ "data": [{ "recipe_id":"1", "guests":"4"}] }""")
            assertEquals(6, basket["included"]!!.jsonArray.count { it.jsonObject["type"]!!.jsonPrimitive.content == "basket-entries" })
            assertEquals(expected, basket.total(), 0.001)
            if (pos == "1") assertEquals(19.61, call("PATCH", "baskets/$id/recipes_guests?guests=8&recipe_ids%5B%5D=1", "{}").total(), 0.001)
        }
    }

    @Test
    fun planStaysWithinBudget() {
        val cat = server.catalog
        val max = cat.planMax("1", 4, 60.0)
        for (rotation in 0..5) {
            val plan = cat.plan("1", 4, 60.0, 4, rotation)
            assertEquals(minOf(4, max), plan.distinct().size)
            assertTrue(plan.sumOf { cat.recipePrice(it, "1", 4) } <= 60.0)
        }
        assertTrue(cat.plan("1", 4, 60.0, 4, 0).map { it.id } != cat.plan("1", 4, 60.0, 4, 1).map { it.id })
    }

    @Test
    fun recipeListsAreFilteredAndPaged() {
        val page = call("GET", "recipes?page%5Bsize%5D=20&page%5Bnumber%5D=2&filter%5Bexclude_no_picture%5D=true")
        assertEquals(5, page["data"]!!.jsonArray.size)
        fun count(pos: String) = call("GET", "recipes?page%5Bsize%5D=1&filter%5Brecipe_type_id%5D=main-dish&filter%5Bpoint_of_sale_id%5D=$pos")["links"]!!
            .jsonObject["last"]!!.jsonPrimitive.content.substringAfter("page%5Bnumber%5D=").substringBefore('&').toInt()
        assertEquals(15, count("1"))
        assertEquals(14, count("2"))
    }
}
