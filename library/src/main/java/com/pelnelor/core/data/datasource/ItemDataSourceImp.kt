/*
 * Fetches item prices and item lists from a remote HTTP API. Each method builds a URL from
 * Client.baseUrl, the item endpoint path, extra path segments and query parameters, then sends a
 * GET through the injected client's http instance and deserializes the body. A price is read from
 * a Price body, and lists are read from a RecordWrapper whose records are cast to Item. Failures
 * are logged through LogHandler and rethrown unchanged, so callers still receive the original
 * exception. The methods share no mutable state and can be called in any order.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Item
import com.pelnelor.core.model.Price
import com.pelnelor.core.model.RecordWrapper

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * The base URL is read from Client itself, while the injected instance supplies only the http
 * client used for requests.
 */
class ItemDataSourceImp(private val client: Client) : ItemDataSource {
    companion object {
        /**
         * Query keys and path segments sent to the item API; they must match the names the server
         * expects.
         */
        private const val NAME = "name"
        private const val PRICE = "price"
        private const val SEARCH = "search"
        private const val PRICEBOOK_KEY = "pricebook_key"
        private const val INGREDIENT_ID = "ingredient_id"
        private const val POINT_OF_SALE_ID = "point_of_sale_id"
        private const val OPTIMIZATION = "optimization"
        private const val FAVORITE = "favorite"
    }

    override suspend fun getPrice(itemId: String, posId: String, priceBook: String): Double {
        val url =
            URLBuilder(Client.baseUrl).apply {
                // Segments are appended in order, so for itemId 42 the path ends with the item
                // endpoint path, then 42, then price.
                appendPathSegments(APIEndpoint.ITEM.path)
                appendPathSegments(itemId)
                appendPathSegments(PRICE)

                parameters.run {
                    // With priceBook retail and posId 7, the query becomes
                    // pricebook_key=retail&point_of_sale_id=7.
                    append(PRICEBOOK_KEY, priceBook)
                    append(POINT_OF_SALE_ID, posId)
                }
            }.buildString()

        try {
            return client.http.get {
                url(url)
            }.body<Price>().price
        } catch (e: RedirectResponseException) { // 3xx - responses
            // The response-specific branches come before the general Exception branch so that the
            // HTTP status description is logged; each branch rethrows the same exception.
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a network or deserialization error, is logged by its
            // message only.
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    override suspend fun search(
        search: String,
        posId: String,
        ingredientId: String,
    ): List<Item> {
        val url =
            URLBuilder(Client.baseUrl).apply {
                appendPathSegments(APIEndpoint.ITEM.path)
                appendPathSegments(SEARCH)

                parameters.run {
                    append(INGREDIENT_ID, ingredientId)
                    append(POINT_OF_SALE_ID, posId)
                    // Searches always send the favorite value for the optimization key.
                    append(OPTIMIZATION, FAVORITE)
                    // The name parameter is what separates this request from
                    // fetchWithIngredientId, which uses the same search path without it.
                    append(NAME, search)
                }
            }.buildString()

        try {
            // If any record is not an Item, the cast throws ClassCastException, which the general
            // branch logs and rethrows.
            return client.http.get {
                url(url)
            }.body<RecordWrapper>().toRecords().map { it as Item }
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
    }

    override suspend fun fetchWithIngredientId(
        ingredientId: String,
        posId: String,
    ): List<Item> {
        val url =
            URLBuilder(Client.baseUrl).apply {
                appendPathSegments(APIEndpoint.ITEM.path)
                appendPathSegments(SEARCH)

                // Sends the same keys as search except name.
                parameters.run {
                    append(INGREDIENT_ID, ingredientId)
                    append(OPTIMIZATION, FAVORITE)
                    append(POINT_OF_SALE_ID, posId)
                }
            }.buildString()

        try {
            return client.http.get {
                url(url)
            }.body<RecordWrapper>().toRecords().map { it as Item }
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
    }
}
