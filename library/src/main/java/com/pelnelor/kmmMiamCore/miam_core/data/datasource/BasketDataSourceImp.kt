/*
 * Reads and updates baskets over HTTP, using the injected client's Ktor http client and base URL.
 * Both methods build a URL from endpoint path segments plus field and include query parameters,
 * send the request, and decode the response body into a RecordWrapper. The Basket is then taken
 * from that wrapper. Failures are printed and rethrown, and no state is kept beyond the client.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecordWrapper
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class BasketDataSourceImp(private val client: Client): BasketDataSource {

    override suspend fun getFromListAndPos(listId: String, posId: String): Basket? {

        // For listId "12" and posId "7", the path is the base URL, the groceries-list segment, 12
        // and the basket segment, with filter[point_of_sale_id]=7 in the query.
        val requestUrl: String = URLBuilder(this.client.baseURL).apply {
            appendPathSegments(
                    APIEndpoint.GROCERIES_LIST.path, listId,
                    APIEndpoint.BASKET.path
            )
            parameters.append(POINT_OF_SALE_FILTER_PARAMETER, posId)
            parameters.append(Basket.fieldParameterName, Basket.fields())
            parameters.append("include", Basket.includedRelationships)
        }.buildString()

        // Each handler only prints the status description or message and rethrows, so callers get
        // the original exception. The specific response exceptions are listed before Exception,
        // which would otherwise catch them first.
        val record: RecordWrapper = try {
            val response: HttpResponse = this.client.http.get(requestUrl)
            response.body()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }

        // Keeps only Basket entries, dropping any other record types the wrapper yields.
        val baskets = record.toRecords().filterIsInstance<Basket>()

        // An empty result is logged and returned as null rather than thrown. When several baskets
        // come back, the first one is returned.
        if (baskets.isEmpty()) {
            val message = "basket not found or incorrect"
            LogHandler.error(message)
            return null
        }

        return baskets[0]
    }

    override suspend fun updateBasket(basket: Basket): Basket? {
        val requestUrl = URLBuilder(this.client.baseURL).apply {
            appendPathSegments(
                    APIEndpoint.BASKET.path, basket.id
            )
            parameters.append(Basket.fieldParameterName, Basket.fields())
            parameters.append("include", Basket.includedRelationships)
        }.buildString()

        // The basket is sent inside the same wrapper envelope that responses are decoded from.
        val body: Any = RecordWrapper.fromRecord(basket)

        val record: RecordWrapper = try {
            val response: HttpResponse = this.client.http.patch(requestUrl) {
                setBody(body)
            }
            response.body()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }

        // The cast throws if the decoded record is not a Basket.
        return record.toRecord() as Basket
    }

    companion object {
        /**
         * Query key under which the point-of-sale id filters the basket lookup.
         */
        const val POINT_OF_SALE_FILTER_PARAMETER = "filter[point_of_sale_id]"
    }

}
