/*
 * Reads and updates basket entries on a remote API through the injected client's Ktor HTTP client.
 * Each method follows the same path: build a URL from Client.baseUrl with path segments and query
 * parameters, send a GET or PATCH, decode the body as a RecordWrapper, and cast its record to
 * BasketEntry. Failures are logged through LogHandler and then rethrown unchanged, so callers
 * still receive the original exception. The class keeps no state besides the client, so calls do
 * not depend on each other's order.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient
import com.pelnelor.core.model.RecordWrapper

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class BasketEntryDataSourceImp(private val client: Client) : BasketEntryDataSource {
    /**
     * The PATCH body carries the whole entry wrapped as a record. The query asks the server to
     * return only the fields in BasketEntry.fields(), plus the relationships in
     * BasketEntry.includedRelationships.
     */
    override suspend fun updateBasketEntry(basketEntry: BasketEntry): BasketEntry {

        val url = URLBuilder(Client.baseUrl).apply {
            // With encodeSlash = false, a '/' inside the endpoint path or the id becomes a segment
            // separator instead of being escaped as %2F.
            appendPathSegments(APIEndpoint.BASKET_ENTRIES.path, basketEntry.id, encodeSlash = false)
            parameters.append(BasketEntry.fieldParameterName, BasketEntry.fields())
            parameters.append("include", BasketEntry.includedRelationships)
        }.buildString()

        val data: Any = RecordWrapper.fromRecord(basketEntry)

        // The three Ktor response exceptions are subclasses of Exception, so they must stay above
        // the final catch or it would take them first. Each branch only logs, using the status
        // description for HTTP failures and the message otherwise, then rethrows.
        val wrapper = try {
            val response = client.http.patch(url) {
                setBody(data)
            }

            response.body<RecordWrapper>()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        // The cast is outside the try, so a response holding another record type throws
        // ClassCastException without being logged.
        return wrapper.toRecord() as BasketEntry
    }

    override suspend fun getBasketEntryForIngredient(
        basketId: String,
        ingredientId: String
    ): BasketEntry {
        // Builds baseUrl/<basket path>/<basketId>/<entries
        // path>/from-ingredient?ingredient_id=…&include=selected-item.
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.BASKET.path, basketId, encodeSlash = false)
            appendPathSegments(APIEndpoint.BASKET_ENTRIES.path, encodeSlash = false)
            appendPathSegments("from-ingredient", encodeSlash = false)

            parameters.append("ingredient_id", ingredientId)
            // Only the selected-item relationship is requested here, unlike the other methods,
            // which use BasketEntry.includedRelationships.
            parameters.append("include", "selected-item")
        }.buildString()

        val wrapper = try {
            val response = client.http.get(
                url
            )
            response.body<RecordWrapper>()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as BasketEntry
    }

    override suspend fun addProductToBasket(
        basketId: String,
        basketEntry: BasketEntry,
        ingredient: Ingredient,
        guests: Int
    ): BasketEntry {
        // All inputs travel in the URL: the entry id goes in the path, and the ingredient, the
        // optional selected item and the guest count go in the query.
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.BASKET.path, basketId, encodeSlash = false)
            appendPathSegments(APIEndpoint.BASKET_ENTRIES.path, basketEntry.id, encodeSlash = false)
            appendPathSegments("add-ingredient", encodeSlash = false)

            parameters.append("ingredient_id", ingredient.id)
            // The selected item is read from the entry's attributes. When it is null, the
            // parameter is left out and the request is still sent.
            basketEntry.attributes?.selectedItemId?.let { parameters.append("selected_item_id", it.toString()) }
            // The guest count is sent as a decimal string, so 4 becomes guests=4.
            parameters.append("guests", guests.toString())
            parameters.append("include", BasketEntry.includedRelationships)
        }.buildString()

        // The body is the literal text "{}"; none of the request's data is in it.
        val data: Any = "{}"

        val wrapper = try {
            val response = client.http.patch(url) {
                setBody(data)
            }

            response.body<RecordWrapper>()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as BasketEntry
    }

    override suspend fun removeProductFromBasket(
        basketId: String,
        basketEntry: BasketEntry,
        ingredient: Ingredient,
        guests: Int
    ): BasketEntry {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.BASKET.path, basketId, encodeSlash = false)
            appendPathSegments(APIEndpoint.BASKET_ENTRIES.path, basketEntry.id, encodeSlash = false)
            appendPathSegments("remove-ingredient", encodeSlash = false)

            parameters.append("ingredient_id", ingredient.id)
            // Removal needs the selected-item relationship, not the attribute used when adding. If
            // it is missing, checkNotNull throws IllegalStateException before any request is made.
            parameters.append("selected_item_id", checkNotNull(basketEntry.selectedItem?.id) { "No Selected Item when removing product from basket in BasketEntryDataSource" })
            parameters.append("guests", guests.toString())
            parameters.append("include", BasketEntry.includedRelationships)
        }.buildString()

        val data: Any = "{}"

        val wrapper = try {
            val response = client.http.patch(url) {
                setBody(data)
            }
            response.body<RecordWrapper>()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        // As in the other methods, a record that is not a BasketEntry fails this cast after the
        // request has already succeeded.
        return wrapper.toRecord() as BasketEntry
    }
}
