/*
 * Looks up one point of sale with a single GET request, filtered by external id and supplier id.
 * The URL is built from Client.baseUrl plus the point-of-sale endpoint path, with two filter
 * parameters and a fields parameter set to id. The response body is decoded as PointOfSales, and
 * the first entry is returned, or null if the list is empty. HTTP and decoding failures are logged
 * and then rethrown unchanged.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.PointOfSale
import com.pelnelor.core.model.PointOfSales
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

internal class PointOfSaleDataSourceImp(val client: Client): PointOfSaleDataSource {
    override suspend fun getPosFormExtId(
        extId: String,
        supplierId: String,
    ): PointOfSale? {
        val url = URLBuilder(Client.baseUrl).apply {
            // With encodeSlash false, any slash in the endpoint path separates segments instead of
            // being escaped as %2F.
            appendPathSegments(APIEndpoint.POINT_OF_SALE.path, encodeSlash = false)
            parameters.append(FILTER_EXT_ID, extId)
            parameters.append(FILTER_SUPPLIER_ID, supplierId)
            parameters.append(FIELD_POS_NAME, "id")
        }.buildString()

        // Each branch logs and rethrows the same exception, so callers see the original failure.
        // The three Ktor types come before Exception because the first matching catch wins.
        val result = try {
            val reListResponse = client.http.get {
                url(url)
            }
            reListResponse.body<PointOfSales>()
        } catch (e: RedirectResponseException) { // 3xx
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        // An empty list returns null rather than throwing, so callers can tell a missing point of
        // sale from a failed request.
        if (result.data.isEmpty()) {
            LogHandler.error("Point of sale not found or incorrect")
            return null
        }
        // If several points of sale match, only the first one is returned.
        return result.data[0]
    }

    companion object {
        private const val FILTER_EXT_ID = "filter[ext-id]"
        private const val FILTER_SUPPLIER_ID = "filter[supplier-id]"
        private const val FIELD_POS_NAME = "fields[point-of-sales]"
    }
}
